// Stand-in for CT-Core's older ItemBuilder package: net.velvato.api.itemstack.ItemBuilder.
package velvato.core.itemstack;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemBuilder extends net.velvato.api.itemstack.ItemBuilder {

	public ItemBuilder(Material material) {
		super(material);
	}

	public ItemBuilder(ItemStack item) {
		super(item);
	}
}
