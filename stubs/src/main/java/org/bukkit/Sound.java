// Stand-in for the Bukkit API's Sound: the two sounds the plugins play.
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_USE, ENTITY_CREEPER_HURT
}
