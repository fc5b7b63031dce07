/*
 * Maps each enchantment offered in the menu to the material used for its icon, and gives the name
 * shown on that icon. It also has an extra entry, UNBREAKING, which stands for the unbreakable
 * flag. The menu code looks entries up by display name, and getDataByEnchantment looks them up by
 * enchantment.
 */
package net.velvato.easyench;

import net.velvato.api.util.language.LanguageHelper;
import net.velvato.api.util.language.convert.EnumLang;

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
	DIG_SPEED(Enchantment.DIG_SPEED, Material.DIAMOND_SPADE),
	DURABILITY(Enchantment.DURABILITY, Material.OBSIDIAN),
	FIRE_ASPECT(Enchantment.FIRE_ASPECT, Material.FLINT_AND_STEEL),
	KNOCKBACK(Enchantment.KNOCKBACK, Material.FEATHER),
	LOOT_BONUS_BLOCKS(Enchantment.LOOT_BONUS_BLOCKS, Material.DIAMOND),
	LOOT_BONUS_MOBS(Enchantment.LOOT_BONUS_MOBS, Material.GOLD_NUGGET),
	LUCK(Enchantment.LUCK, Material.RAW_FISH),
	LURE(Enchantment.LURE, Material.ARROW),
	OXYGEN(Enchantment.OXYGEN, Material.WATER_BUCKET),
	PROTECTION_ENVIRONMENTAL(Enchantment.PROTECTION_ENVIRONMENTAL, Material.DIAMOND_CHESTPLATE),
	PROTECTION_EXPLOSIONS(Enchantment.PROTECTION_EXPLOSIONS, Material.TNT),
	PROTECTION_FALL(Enchantment.PROTECTION_FALL, Material.DIAMOND_BOOTS),
	PROTECTION_FIRE(Enchantment.PROTECTION_FIRE, Material.GOLD_CHESTPLATE),
	PROTECTION_PROJECTILE(Enchantment.PROTECTION_PROJECTILE, Material.ARROW),
	SILK_TOUCH(Enchantment.SILK_TOUCH, Material.GRASS),
	THORNS(Enchantment.THORNS, Material.RED_ROSE),
	WATER_WORKER(Enchantment.WATER_WORKER, Material.WATER_LILY),
	MENDING(Enchantment.MENDING, Material.EXP_BOTTLE),
	FROST_WALKER(Enchantment.FROST_WALKER, Material.ICE),
	BINDING_CURSE(Enchantment.BINDING_CURSE, Material.TOTEM),
	VANISHING_CURSE(Enchantment.VANISHING_CURSE, Material.TOTEM),
	/**
	 * This entry means the unbreakable flag, not the enchantment it holds. The menu code checks
	 * for it by identity, and getDisplayname gives it a fixed name.
	 */
	UNBREAKING(Enchantment.ARROW_INFINITE, Material.ANVIL),
	;
	
	private Enchantment ench;
	private Material mat;
	
	private EnchantData(final Enchantment enchantment, final Material mat) {
		this.ench = enchantment;
		this.mat = mat;
	}
	
	public Enchantment getEnchantment() {
		return ench;
	}
	
	/**
	 * Apart from UNBREAKING, names are the English enchantment names from LanguageHelper. These
	 * are the strings that getDataByName compares against.
	 */
	public String getDisplayname() {
		if (this == UNBREAKING) {
			return "Unbreakable";
		} else {
			return LanguageHelper.getEnchantmentName(ench, EnumLang.EN_US.toString());
		}
	}
	
	public Material getMaterial() {
		return mat;
	}
	
	public static EnchantData getDataByEnchantment(final Enchantment ench) {
		EnchantData result = null;
		// Entries are searched in declaration order. ARROW_INFINITE comes before UNBREAKING, so
		// that enchantment resolves to ARROW_INFINITE.
		for (final EnchantData data : EnchantData.values()) {
			if (data.getEnchantment().getName() == ench.getName()) {
				result = data;
				break;
			}
		}
		// When no entry matches, the method throws IllegalArgumentException instead of returning
		// null.
		if (result == null) {
			throw new IllegalArgumentException("No enum const " + EnchantData.class);

		}
		return result;
	}
	
	/**
	 * The name must equal a display name exactly, including case. It returns null when no entry
	 * matches.
	 */
	public static EnchantData getDataByName(final String name) {
		EnchantData result = null;
		// When two entries share a display name, the first one declared wins.
		for (final EnchantData data : EnchantData.values()) {
			if (data.getDisplayname().equals(name)) {
				result = data;
				break;
			}
		}
		return result;
	}
	
}
