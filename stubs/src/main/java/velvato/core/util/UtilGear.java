// Stand-in for CT-Core's older util package: net.velvato.api.util.UtilGear.
package velvato.core.util;

public class UtilGear extends net.velvato.api.util.UtilGear {
}
