// Stand-in for CT-Core's chat formatting helper.
package net.velvato.api.util;

public class F {

	public static String error(String message) {
		return "§c" + message;
	}
}
