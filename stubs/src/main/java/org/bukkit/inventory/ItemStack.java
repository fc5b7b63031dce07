// Stand-in for the Bukkit API's ItemStack: type, amount and a meta that holds name, enchantments, flags and damage.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit's ItemStack, equals and hashCode are not overridden, so two stacks are equal only
 * when they are the same object.
 */
public class ItemStack {

	private final Material type;
	private int amount;
	private Meta meta = new Meta();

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
		this.meta = (Meta) meta.clone();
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

	/** The one meta that every stack holds; its damage is the stack's durability. */
	private static final class Meta implements Damageable {

		private String displayName;
		private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
		private boolean unbreakable;
		private int damage;

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public Map<Enchantment, Integer> getEnchants() {
			return Collections.unmodifiableMap(enchants);
		}

		@Override
		public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
			// The ignoreLevelRestriction flag is ignored and any level is stored; unless the flag
			// is true, Bukkit refuses a level outside the enchantment's range.
			return enchants.put(enchantment, level) == null;
		}

		@Override
		public boolean removeEnchant(Enchantment enchantment) {
			return enchants.remove(enchantment) != null;
		}

		@Override
		public void addItemFlags(ItemFlag... itemFlags) {
			Collections.addAll(flags, itemFlags);
		}

		@Override
		public boolean isUnbreakable() {
			return unbreakable;
		}

		@Override
		public void setUnbreakable(boolean unbreakable) {
			this.unbreakable = unbreakable;
		}

		@Override
		public int getDamage() {
			return damage;
		}

		@Override
		public void setDamage(int damage) {
			this.damage = damage;
		}

		@Override
		public Meta clone() {
			try {
				final Meta copy = (Meta) super.clone();
				copy.enchants = new LinkedHashMap<>(enchants);
				copy.flags = EnumSet.copyOf(flags);
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
