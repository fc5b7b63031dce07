// Stand-in for CT-Core's older list of languages.
package velvato.core.util.language.lang.convert;

public enum EnumLang {
	EN_US
}
