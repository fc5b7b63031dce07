/*
 * Fills the enchanting menu for one player. It takes the item out of the player's main hand and
 * shows it in the top-centre slot between two rows of black glass border. It then adds one button
 * per EnchantData entry: a left click raises that enchantment by one level and a right click
 * lowers it, editing the item in place and redrawing the display slot. The last button toggles the
 * unbreakable flag instead. The item goes back to the player only through the close listener set
 * up in EasyEnchant.
 */
package net.velvato.easyench;

import net.velvato.api.itemstack.ItemBuilder;
import net.velvato.api.smartInv.ClickableItem;
import net.velvato.api.smartInv.content.InventoryContents;
import net.velvato.api.smartInv.content.InventoryProvider;
import net.velvato.api.util.UtilPlayer;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EasyEnchantGUI implements InventoryProvider {

	@SuppressWarnings("deprecation")
	@Override
	public void init(Player player, InventoryContents contents) {

		// The stack is captured before the hand is cleared; every click handler below shares and
		// changes this one object, which the close listener later returns from slot 4.
		ItemStack item = player.getInventory().getItemInMainHand();
		player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		player.updateInventory();

		contents.fillRow(0, ClickableItem.empty(new ItemBuilder(Material.BLACK_STAINED_GLASS_PANE).name(" ").build()));
		contents.fillRow(5, ClickableItem.empty(new ItemBuilder(Material.BLACK_STAINED_GLASS_PANE).name(" ").build()));
		contents.set(0, 4, ClickableItem.empty(item));

		for (EnchantData data : EnchantData.values()) {

			// UNBREAKING is skipped here because it stands for the unbreakable flag, not an
			// enchantment, and gets its own button after the loop.
			if (data == EnchantData.UNBREAKING) {
				continue;
			}

			final ItemStack icon;

			// The icon's stack size shows the current level; for example, Sharpness III gives a
			// stack of 3, and entries the item lacks show 1.
			if (item.getItemMeta().getEnchants().containsKey(data.getEnchantment())) {
				icon = new ItemBuilder(data.getMaterial())
						.name("§6" + data.getDisplayname())
						.amount(item.getEnchantmentLevel(data.getEnchantment()))
						.setItemFlag(ItemFlag.HIDE_ATTRIBUTES)
						.build();
			} else {
				icon = new ItemBuilder(data.getMaterial())
						.name("§6" + data.getDisplayname())
						.amount(1)
						.setItemFlag(ItemFlag.HIDE_ATTRIBUTES)
						.build();
			}

			contents.add(ClickableItem.of(icon, e -> {

				if (e.isLeftClick()) {
					// Level 0 becomes 1. Only this branch also updates the icon's amount, so later
					// raises leave the icon count unchanged.
					if (!item.containsEnchantment(data.getEnchantment())) {
						item.addUnsafeEnchantment(data.getEnchantment(), 1);
						contents.set(0, 4, ClickableItem.empty(item));
						icon.setAmount(item.getEnchantmentLevel(data.getEnchantment()));
						UtilPlayer.playSound(player, Sound.BLOCK_ANVIL_USE);
						return;
					}

					// Unsafe enchanting skips the vanilla maximum and item-type checks, so level 5
					// goes to 6 and any enchantment can go on any item.
					item.addUnsafeEnchantment(data.getEnchantment(), item.getEnchantmentLevel(data.getEnchantment()) + 1);
					contents.set(0, 4, ClickableItem.empty(item));
					UtilPlayer.playSound(player, Sound.BLOCK_ANVIL_USE);
					return;
				}

				if (e.isRightClick()) {
					// A right click on an absent enchantment does nothing. At level 1 the
					// enchantment is removed rather than set to 0, and above that it drops by one,
					// for example from 4 to 3.
					if (item.getEnchantmentLevel(data.getEnchantment()) == 0) {
						return;
					}
					if (item.getEnchantmentLevel(data.getEnchantment()) == 1) {
						item.removeEnchantment(data.getEnchantment());
						contents.set(0, 4, ClickableItem.empty(item));
						UtilPlayer.playSound(player, Sound.ENTITY_CREEPER_HURT, 0.85f);
						return;
					}
					
					item.addUnsafeEnchantment(data.getEnchantment(), item.getEnchantmentLevel(data.getEnchantment()) - 1);
					contents.set(0, 4, ClickableItem.empty(item));
					UtilPlayer.playSound(player, Sound.ENTITY_CREEPER_HURT, 0.85f);
					return;

				}

			}));
		}
		
		// This icon shows no level count, and any click that is not a left click clears the flag.
		contents.add(ClickableItem.of(new ItemBuilder(EnchantData.UNBREAKING.getMaterial()).name("§6" + EnchantData.UNBREAKING.getDisplayname()).build(), e -> {
		
			// getItemMeta() returns a copy, so the changed meta has to be written back
			if (e.isLeftClick()) {
				ItemMeta meta = item.getItemMeta();
				meta.setUnbreakable(true);
				item.setItemMeta(meta);
				contents.set(0, 4, ClickableItem.empty(item));
				UtilPlayer.playSound(player, Sound.BLOCK_ANVIL_USE);
				return;				
			} else {
				ItemMeta meta = item.getItemMeta();
				meta.setUnbreakable(false);
				item.setItemMeta(meta);
				contents.set(0, 4, ClickableItem.empty(item));
				UtilPlayer.playSound(player, Sound.ENTITY_CREEPER_HURT, 0.85f);
				return;
			}
			
		}));

	}

	@Override
	public void update(Player player, InventoryContents contents) {
	}

}
