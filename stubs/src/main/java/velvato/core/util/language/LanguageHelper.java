// Stand-in for CT-Core's older language package: net.velvato.api.util.language.LanguageHelper.
package velvato.core.util.language;

public class LanguageHelper extends net.velvato.api.util.language.LanguageHelper {
}
