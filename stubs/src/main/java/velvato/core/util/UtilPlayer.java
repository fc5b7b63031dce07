// Stand-in for CT-Core's older util package: net.velvato.api.util.UtilPlayer.
package velvato.core.util;

public class UtilPlayer extends net.velvato.api.util.UtilPlayer {
}
