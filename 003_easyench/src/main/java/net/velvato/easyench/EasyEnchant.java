/*
 * Lets a player with the use permission edit the item in their main hand through a six-row chest
 * menu. The command moves the held item into slot 0 of the menu, clears the hand, and adds one
 * button per enchantment; each button's stack size shows the item's current level, and the
 * unbreakable toggle comes last. Clicks raise or lower the level on the slot-0 item and keep the
 * button's amount in step with it. Closing the menu puts the slot-0 item back into the player's
 * inventory. Menus are recognised only by their title string, which the command, the click handler
 * and the close handler must all share.
 */
package net.velvato.easyench;

import velvato.core.InventoryMenuAPI.InvGUI;
import velvato.core.InventoryMenuAPI.MenuCloseEvent;
import velvato.core.InventoryMenuAPI.MenuEvent;
import velvato.core.itemstack.ItemBuilder;
import velvato.core.util.F;
import velvato.core.util.UtilGear;
import velvato.core.util.UtilInv;
import velvato.core.util.UtilPlayer;

import net.velvato.easyench.language.Language;
import net.velvato.easyench.language.LanguageUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyEnchant extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Set in onLoad, which runs before onEnable, so getInstance returns this plugin from then on.
     */
    private static EasyEnchant instance;

    public void onLoad() {
        EasyEnchant.instance = this;
    }

    @Override
    public void onEnable() {
        // When the core plugin is not loaded, the plugin disables itself and stops here, so no
        // listeners are registered and no language setup runs.
        if (Bukkit.getPluginManager().getPlugin("CT-Core") == null) {
            log("§cCT-Core API not found - Cannot enable plugin.", true);
            log("§cPlease download and install CT-Core to use this plugin. Get a copy of CT-Core here:", true);
            log("http://dev.bukkit.org/bukkit-plugins/ct-core/", true);
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        new Metrics(this);

        // Registers the menu click and close handlers in this class.
        Bukkit.getPluginManager().registerEvents(this, this);

        new LanguageUtil();
    }

    public static EasyEnchant getInstance() {
        return EasyEnchant.instance;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Sorry but this command cannot be used from the console!");
            return true;
        }

        final Player p = (Player) sender;
        if (!p.hasPermission("easyenchant.use")) {
            p.sendMessage(Language.ERROR_PERMISSION.toChatString());
            return true;
        }
        final ItemStack item = p.getInventory().getItemInMainHand();
        if (UtilGear.isRepairable(item)) {
            item.setDurability((short) 0);
        }

        if (item == null || item.getType() == Material.AIR) {
            p.sendMessage(Language.ERROR_NO_ITEM.toChatString());
            return true;
        }

        // The handlers check this title, so changing it here means changing it in both of them
        // too.
        final InvGUI gui = new InvGUI(p, "EasyEnchant", InvGUI.ROWS.ROW_6);
        gui.addItem(item, 0);
        // The item now lives only in the menu's slot 0 until the close handler returns it.
        p.getInventory().setItemInMainHand(null);
        p.updateInventory();

        for (final EnchantData data : EnchantData.values()) {
            // UNBREAKING is skipped here so its button lands after all the enchantment buttons.
            if (data == EnchantData.UNBREAKING) {
                continue;
            }
            // A present enchantment's button gets a stack amount equal to the item's level, so an
            // item at level 3 shows a stack of 3; absent ones show 1.
            if (item.getItemMeta().getEnchants().containsKey(data.getEnchantment())) {
                gui.addItem(new ItemBuilder(data.getMaterial()).name("§6" + data.getDisplayname())
                        .amount(item.getEnchantmentLevel(data.getEnchantment())).setItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                        .build());
            } else {
                gui.addItem(new ItemBuilder(data.getMaterial()).name("§6" + data.getDisplayname()).amount(1)
                        .setItemFlag(ItemFlag.HIDE_ATTRIBUTES).build());
            }
        }
        gui.addItem(new ItemBuilder(EnchantData.UNBREAKING.getMaterial())
                .name("§6" + EnchantData.UNBREAKING.getDisplayname()).build());
        gui.openInventory();
        return true;
    }

    @EventHandler
    public void EnchantmentMenu(final MenuEvent e) {

        if (!e.getTitle().equals("EasyEnchant")) {
            return;
        }

        ItemStack item = e.getInventory().getItem(0);
        // The clicked button is mapped back to its entry by display name; a click on anything with
        // no matching name reports an error and stops.
        final EnchantData data = EnchantData.getDataByName(e.getItemName());

        if (data == null) {
            e.getPlayer().sendMessage(F.error("Invalid Enchantdata!"));
            return;
        }
        final Enchantment ench = data.getEnchantment();

        // The unbreakable button sets the item's flag instead of touching a level: a left click
        // sets it and any other click clears it.
        if (data == EnchantData.UNBREAKING) {
            if (e.isLeftClick()) {
                item = new ItemBuilder(item).setUnbreakable(true).build();
                e.getInventory().setItem(0, item);
                UtilPlayer.playSound(e.getPlayer(), Sound.BLOCK_ANVIL_USE);
                return;
            } else {
                item = new ItemBuilder(item).setUnbreakable(false).build();
                e.getInventory().setItem(0, item);
                UtilPlayer.playSound(e.getPlayer(), Sound.ENTITY_CREEPER_HURT, 0.85f);
                return;
            }

        }

        // Slot 0 holds the item being edited, not a button, so clicks there change nothing.
        if (e.getSlot() == 0) {
            return;
        }

        if (e.isLeftClick()) {
            // Amount 1 on an item without the enchantment means level 0, so the first left click
            // adds level 1 and the button stays at 1; addUnsafeEnchantment skips the item-type and
            // maximum-level checks.
            if (e.getItem().getAmount() == 1 && !item.containsEnchantment(ench)) {
                item.addUnsafeEnchantment(data.getEnchantment(), 1);
                e.getInventory().setItem(0, item);
                UtilPlayer.playSound(e.getPlayer(), Sound.BLOCK_ANVIL_USE);
                e.getPlayer().updateInventory();
                return;
            } else {
                // Otherwise the level becomes amount + 1 and the button follows: amount 3 gives
                // level 4 and amount 4, and amount 1 on an item already at level 1 gives level 2
                // and amount 2.
                item.addUnsafeEnchantment(ench, e.getItem().getAmount() + 1);
                e.getItem().setAmount(e.getItem().getAmount() + 1);
                e.getInventory().setItem(0, item);
                UtilPlayer.playSound(e.getPlayer(), Sound.BLOCK_ANVIL_USE);
                e.getPlayer().updateInventory();
                return;
            }
        } else {
            // For a non-left click, level 0 does nothing and level 1 removes the enchantment, the
            // button going back to amount 1. Otherwise the level becomes amount - 1, so amount 4
            // gives level 3 and amount 3.
            if (item.getEnchantmentLevel(ench) == 0) {
                return;
            }
            if (item.getEnchantmentLevel(ench) == 1) {
                item.removeEnchantment(ench);
                e.getItem().setAmount(1);
                e.getInventory().setItem(0, item);
                UtilPlayer.playSound(e.getPlayer(), Sound.ENTITY_CREEPER_HURT, 0.85f);
                e.getPlayer().updateInventory();
                return;
            } else {
                item.addUnsafeEnchantment(ench, e.getItem().getAmount() - 1);
                e.getItem().setAmount(e.getItem().getAmount() - 1);
                UtilPlayer.playSound(e.getPlayer(), Sound.ENTITY_CREEPER_HURT, 0.85f);
                e.getPlayer().updateInventory();
                e.getInventory().setItem(0, item);
                return;

            }
        }

    }

    @EventHandler
    public void EchantMenuClose(final MenuCloseEvent e) {
        if (!e.getTitle().equals("EasyEnchant")) {
            return;
        }
        // Hands the edited item back through the inventory helper when the menu closes, ending the
        // trip the command began.
        UtilInv.insert(e.getPlayer(), e.getInventory().getItem(0));
    }

    /**
     * Sends to the console without the plugin prefix.
     */
    public void log(String message) {
        log(message, false);
    }

    public void log(String message, boolean withPrefix) {
        if (withPrefix) {
            Bukkit.getConsoleSender().sendMessage("[EasyEnchant] " + message);
        } else {
            Bukkit.getConsoleSender().sendMessage(message);
        }
    }

}
