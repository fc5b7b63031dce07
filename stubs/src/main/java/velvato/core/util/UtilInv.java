// Stand-in for CT-Core's older util package: net.velvato.api.util.UtilInv.
package velvato.core.util;

public class UtilInv extends net.velvato.api.util.UtilInv {
}
