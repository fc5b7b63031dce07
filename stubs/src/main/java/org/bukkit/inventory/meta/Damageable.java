// Stand-in for the Bukkit 1.13 API's Damageable item meta.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {

	int getDamage();

	void setDamage(int damage);
}
