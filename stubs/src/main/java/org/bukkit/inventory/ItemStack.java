// Stand-in for the Bukkit API's ItemStack: type, amount and a meta that holds name, enchantments, flags and damage.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return (short) meta.getDamage();
	}

	public void setDurability(short durability) {
		meta.setDamage(durability);
	}

	/** Hands out a copy: a change shows on the stack only once it is set back with setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return meta.getEnchants().getOrDefault(enchantment, 0);
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return meta.getEnchants().containsKey(enchantment);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
	}

	public int removeEnchantment(Enchantment enchantment) {
		final int level = getEnchantmentLevel(enchantment);
		meta.removeEnchant(enchantment);
		return level;
	}

	@Override
	public ItemStack clone() {
		final ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta.clone();
		return copy;
	}
}
