// Stand-in for CT-Core's list of languages.
package net.velvato.api.util.language.convert;

public enum EnumLang {
	EN_US
}
