/*
 * Pairs each enchantment the menu offers with the material used as its button icon, and supplies
 * display names through the language helper. Two lookups map back from an enchantment or from a
 * display name, scanning the entries in declaration order and throwing when nothing matches. The
 * last entry is the menu's unbreakable toggle rather than a real enchantment, and both
 * getDisplayname and the GUI treat it specially.
 */
package net.velvato.easyench;

import net.velvato.api.util.language.LanguageHelper;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public enum EnchantData {

	ARROW_DAMAGE(Enchantment.ARROW_DAMAGE, Material.ARROW),
	ARROW_FIRE(Enchantment.ARROW_FIRE, Material.ARROW),
	ARROW_INFINITE(Enchantment.ARROW_INFINITE, Material.ARROW),
	ARROW_KNOCKBACK(Enchantment.ARROW_KNOCKBACK, Material.ARROW),
	DAMAGE_ALL(Enchantment.DAMAGE_ALL, Material.DIAMOND_SWORD),
	DAMAGE_ARTHROPODS(Enchantment.DAMAGE_ARTHROPODS, Material.ARROW),
	DAMAGE_UNDEAD(Enchantment.DAMAGE_UNDEAD, Material.ROTTEN_FLESH),
	DEPTH_STRIDER(Enchantment.DEPTH_STRIDER, Material.ARROW),
	DIG_SPEED(Enchantment.DIG_SPEED, Material.DIAMOND_SHOVEL),
	DURABILITY(Enchantment.DURABILITY, Material.OBSIDIAN),
	FIRE_ASPECT(Enchantment.FIRE_ASPECT, Material.FLINT_AND_STEEL),
	KNOCKBACK(Enchantment.KNOCKBACK, Material.FEATHER),
	LOOT_BONUS_BLOCKS(Enchantment.LOOT_BONUS_BLOCKS, Material.DIAMOND),
	LOOT_BONUS_MOBS(Enchantment.LOOT_BONUS_MOBS, Material.GOLD_NUGGET),
	LUCK(Enchantment.LUCK, Material.TROPICAL_FISH),
	LURE(Enchantment.LURE, Material.ARROW),
	OXYGEN(Enchantment.OXYGEN, Material.WATER_BUCKET),
	PROTECTION_ENVIRONMENTAL(Enchantment.PROTECTION_ENVIRONMENTAL, Material.DIAMOND_CHESTPLATE),
	PROTECTION_EXPLOSIONS(Enchantment.PROTECTION_EXPLOSIONS, Material.TNT),
	PROTECTION_FALL(Enchantment.PROTECTION_FALL, Material.DIAMOND_BOOTS),
	PROTECTION_FIRE(Enchantment.PROTECTION_FIRE, Material.GOLDEN_CHESTPLATE),
	PROTECTION_PROJECTILE(Enchantment.PROTECTION_PROJECTILE, Material.ARROW),
	SILK_TOUCH(Enchantment.SILK_TOUCH, Material.GRASS),
	THORNS(Enchantment.THORNS, Material.ROSE_RED),
	WATER_WORKER(Enchantment.WATER_WORKER, Material.LILY_PAD),
	MENDING(Enchantment.MENDING, Material.EXPERIENCE_BOTTLE),
	FROST_WALKER(Enchantment.FROST_WALKER, Material.ICE),
	BINDING_CURSE(Enchantment.BINDING_CURSE, Material.TOTEM_OF_UNDYING),
	VANISHING_CURSE(Enchantment.VANISHING_CURSE, Material.TOTEM_OF_UNDYING),
	/**
	 * Its enchantment field repeats ARROW_INFINITE's, so lookups by enchantment always stop at
	 * that earlier entry; the GUI reads only this entry's material and name.
	 */
	UNBREAKING(Enchantment.ARROW_INFINITE, Material.ANVIL);
						
	private Enchantment ench;
	private Material mat;

	EnchantData(Enchantment enchantment, Material mat) {
		ench = enchantment;
		this.mat = mat;
	}

	public Enchantment getEnchantment() {
		return ench;
	}

	@SuppressWarnings("deprecation")
	public String getDisplayname() {
		if (this == UNBREAKING) {
			return "Unbreakable";
		}
		return LanguageHelper.getEnchantmentName(ench);
	}

	public Material getMaterial() {
		return mat;
	}

	/**
	 * Matches only on the key part of the namespaced key, ignoring the namespace, and returns the
	 * first entry found; an unmatched enchantment throws IllegalArgumentException instead of
	 * returning null.
	 */
	public static EnchantData getDataByEnchantment(Enchantment ench) {

		EnchantData result = null;

		for (EnchantData data : EnchantData.values()) {
			if (data.getEnchantment().getKey().getKey().equals(ench.getKey().getKey())) {
				result = data;
				break;
			}
		}
		if (result == null) {
			throw new IllegalArgumentException("No enum const " + EnchantData.class);
		}
		return result;
	}

	/**
	 * Compares with equals against getDisplayname, so the name must match exactly, including case
	 * and the wording LanguageHelper returns; no match throws IllegalArgumentException.
	 */
	public static EnchantData getDataByName(String name) {
	
		EnchantData result = null;

		for (EnchantData data : EnchantData.values()) {
			if (data.getDisplayname().equals(name)) {
				result = data;
				break;
			}
		}
		if (result == null) {
			throw new IllegalArgumentException("No enum const " + EnchantData.class);
		}
		return result;
	}

}
