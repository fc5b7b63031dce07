// Stand-in for CT-Core's older util package: net.velvato.api.util.F.
package velvato.core.util;

public class F extends net.velvato.api.util.F {
}
