// Stand-in for the Bukkit API's Material: the materials the plugins name, 1.12 and 1.13 names side by side.
package org.bukkit;

public enum Material {
	AIR, ANVIL, ARROW, BLACK_STAINED_GLASS_PANE, DIAMOND, DIAMOND_BOOTS(429), DIAMOND_CHESTPLATE(528),
	DIAMOND_SHOVEL(1561), DIAMOND_SPADE(1561), DIAMOND_SWORD(1561), EXPERIENCE_BOTTLE, EXP_BOTTLE, FEATHER,
	FLINT_AND_STEEL(64), GOLDEN_CHESTPLATE(112), GOLD_CHESTPLATE(112), GOLD_NUGGET, GRASS, ICE, LILY_PAD,
	OBSIDIAN, RAW_FISH, RED_ROSE, ROSE_RED, ROTTEN_FLESH, TNT, TOTEM, TOTEM_OF_UNDYING, TROPICAL_FISH,
	WATER_BUCKET, WATER_LILY;

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
