// Stand-in for CT-Core's smart inventory provider: fills a menu's contents when it opens.
package net.velvato.api.smartInv.content;

import org.bukkit.entity.Player;

public interface InventoryProvider {

	void init(Player player, InventoryContents contents);

	void update(Player player, InventoryContents contents);
}
