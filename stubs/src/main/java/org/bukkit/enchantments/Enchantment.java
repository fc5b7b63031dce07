// Stand-in for the Bukkit API's Enchantment: each enchantment with its legacy name and its namespaced key.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

/**
 * Here Enchantment is an enum, so values() and switch work on it, whereas Bukkit's Enchantment is
 * not an enum.
 */
public enum Enchantment {
	ARROW_DAMAGE("power"), ARROW_FIRE("flame"), ARROW_INFINITE("infinity"), ARROW_KNOCKBACK("punch"),
	DAMAGE_ALL("sharpness"), DAMAGE_ARTHROPODS("bane_of_arthropods"), DAMAGE_UNDEAD("smite"),
	DEPTH_STRIDER("depth_strider"), DIG_SPEED("efficiency"), DURABILITY("unbreaking"), FIRE_ASPECT("fire_aspect"),
	KNOCKBACK("knockback"), LOOT_BONUS_BLOCKS("fortune"), LOOT_BONUS_MOBS("looting"), LUCK("luck_of_the_sea"),
	LURE("lure"), OXYGEN("respiration"), PROTECTION_ENVIRONMENTAL("protection"),
	PROTECTION_EXPLOSIONS("blast_protection"), PROTECTION_FALL("feather_falling"),
	PROTECTION_FIRE("fire_protection"), PROTECTION_PROJECTILE("projectile_protection"), SILK_TOUCH("silk_touch"),
	THORNS("thorns"), WATER_WORKER("aqua_affinity"), MENDING("mending"), FROST_WALKER("frost_walker"),
	BINDING_CURSE("binding_curse"), VANISHING_CURSE("vanishing_curse");

	private final NamespacedKey key;

	Enchantment(String key) {
		this.key = NamespacedKey.minecraft(key);
	}

	public String getName() {
		return name();
	}

	public NamespacedKey getKey() {
		return key;
	}
}
