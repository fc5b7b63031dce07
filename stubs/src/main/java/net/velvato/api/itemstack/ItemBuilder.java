// Stand-in for CT-Core's ItemBuilder: edits one stack, a new one or the one it is given, step by step.
package net.velvato.api.itemstack;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private final ItemStack item;

	public ItemBuilder(Material material) {
		this(new ItemStack(material));
	}

	public ItemBuilder(ItemStack item) {
		this.item = item;
	}

	private ItemBuilder meta(Consumer<ItemMeta> change) {
		final ItemMeta meta = item.getItemMeta();
		change.accept(meta);
		item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder name(String name) {
		return meta(meta -> meta.setDisplayName(name));
	}

	public ItemBuilder amount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemBuilder setItemFlag(ItemFlag flag) {
		return meta(meta -> meta.addItemFlags(flag));
	}

	public ItemBuilder setUnbreakable(boolean unbreakable) {
		return meta(meta -> meta.setUnbreakable(unbreakable));
	}

	public ItemStack build() {
		return item;
	}
}
