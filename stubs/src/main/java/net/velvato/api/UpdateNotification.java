// Stand-in for CT-Core's update notice: tells an operator who joins that a new version is out.
package net.velvato.api;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateNotification implements Listener {

	private final String newVersion;
	private final String downloadUrl;

	public UpdateNotification(String newVersion, String downloadUrl) {
		this.newVersion = newVersion;
		this.downloadUrl = downloadUrl;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (e.getPlayer().isOp()) {
			e.getPlayer().sendMessage("§aVersion §e" + newVersion + " §ais out! Download it here: §e" + downloadUrl);
		}
	}
}
