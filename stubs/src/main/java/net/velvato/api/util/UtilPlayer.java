// Stand-in for CT-Core's player helper.
package net.velvato.api.util;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class UtilPlayer {

	public static void playSound(Player player, Sound sound) {
		playSound(player, sound, 1F);
	}

	public static void playSound(Player player, Sound sound, float pitch) {
		player.playSound(sound, 1F, pitch);
	}
}
