/*
 * Runs an in-game menu for editing the enchantments on the item a player holds. The command moves
 * the main-hand item into slot 0 of a six-row menu and adds one icon per EnchantData entry; each
 * icon's stack size shows that enchantment's current level. Clicks in the menu change the item in
 * slot 0 and the clicked icon's stack size together, so the two stay in step. Closing the menu
 * returns the item in slot 0 to the player. The menu title "EasyEnchant" is what ties the command
 * and both handlers together.
 */
package net.velvato.easyench;

import java.io.File;

import net.velvato.api.InventoryMenuAPI.InvGUI;
import net.velvato.api.InventoryMenuAPI.MenuCloseEvent;
import net.velvato.api.InventoryMenuAPI.MenuEvent;
import net.velvato.api.UpdateNotification;
import net.velvato.api.itemstack.ItemBuilder;
import net.velvato.api.spigetupdater.SpigetUpdate;
import net.velvato.api.spigetupdater.comparator.VersionComparator;
import net.velvato.api.spigetupdater.core.UpdateCallback;
import net.velvato.api.util.F;
import net.velvato.api.util.UtilGear;
import net.velvato.api.util.UtilInv;
import net.velvato.api.util.UtilPlayer;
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
	 * Set in onLoad, so the static accessor already works in onEnable and inside the update
	 * callback.
	 */
	private static EasyEnchant instance;

	@Override
	public void onLoad() {
		instance = this;
	}

	@Override
	public void onEnable() {

		// Without the core plugin the plugin is disabled and onEnable returns, so no listeners or
		// update check are set up.
		if (Bukkit.getPluginManager().getPlugin("CT-Core") == null) {
			log("§cCT-Core API not found - Cannot enable plugin.", true);
			log("§cPlease download and install CT-Core to use this plugin. Get a copy of CT-Core here:", true);
			log("http://dev.bukkit.org/bukkit-plugins/ct-core/", true);
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}

		File folder = getDataFolder();
		if (!folder.exists()) {
			folder.mkdir();
		}

		File cfg = new File(folder, "config.yml");
		// The default config is copied only when none exists, so edits made by the server owner
		// survive a restart.
		if (!cfg.exists()) {
			saveResource("config.yml", true);
		}

		// Registering this object as a listener is what lets the menu click and close handlers
		// below receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
		new LanguageUtil();
		new Metrics(this);

		// The update check answers through the callback. A newer version logs warnings and
		// registers a listener that tells players about the update.
		final SpigetUpdate updater = new SpigetUpdate(this, 21762);
		updater.setVersionComparator(VersionComparator.SEM_VER);
		updater.checkForUpdate(new UpdateCallback() {

			@Override
			public void updateAvailable(final String newVersion, final String downloadUrl, final boolean canAutoDownload) {
				Bukkit.getLogger().warning("There is a new update for EasyEnchant!");
				Bukkit.getLogger().warning("You are running version: " + getInstance().getDescription().getVersion());
				Bukkit.getLogger().warning("Newest version is: " + newVersion);
				Bukkit.getLogger().warning("Please update the plugin: " + downloadUrl);
				Bukkit.getPluginManager().registerEvents(new UpdateNotification(newVersion, downloadUrl), EasyEnchant.getInstance());
			}

			@Override
			public void upToDate() {
				Bukkit.getLogger().info("EasyEnchant is up to date.");
			}
		});

	}

	public static EasyEnchant getInstance() {
		return instance;
	}



	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

		// The command works on a held item, so a sender that is not a player is refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Sorry but this command cannot be used from the console!");
			return true;
		}

		final Player p = (Player) sender;

		if (!p.hasPermission("easyenchant.use")) {
			p.sendMessage(Language.ERROR_PERMISSION.toChatString());
			return true;
		}

		ItemStack is = p.getInventory().getItemInMainHand();

		// When "settings.auto-repair" is missing it counts as true, and durability 0 means no
		// damage has been taken.
		if (UtilGear.isRepairable(is) && getConfig().getBoolean("settings.auto-repair", true)) {
			is.setDurability((short) 0);
		}

		if (is == null || is.getType() == Material.AIR) {
			p.sendMessage(Language.ERROR_NO_ITEM.toChatString());
			return true;
		}

		// The handlers below match this exact title, so a change here must be made in them as
		// well.
		final InvGUI gui = new InvGUI(p, "EasyEnchant", InvGUI.ROWS.ROW_6);
		gui.addItem(is, 0);
		// The item is taken out of the hand while the menu is open and comes back only when the
		// menu closes, so there is one copy at a time.
		p.getInventory().setItemInMainHand(null);
		p.updateInventory();

		// Build Icons
		for (final EnchantData data : EnchantData.values()) {
			// UNBREAKING is left out of this loop and added after it, so it is always the last
			// icon.
			if (data == EnchantData.UNBREAKING) {
				continue;
			}

			// A stack size of 1 can mean either "absent" or "level 1". The click handler tells
			// these apart by checking the item itself.
			if (is.getItemMeta().getEnchants().containsKey(data.getEnchantment())) {
				gui.addItem(new ItemBuilder(data.getMaterial())
						.name("§6" + data.getDisplayname())
						.amount(is.getEnchantmentLevel(data.getEnchantment()))
						.setItemFlag(ItemFlag.HIDE_ATTRIBUTES)
						.build());
			} else {
				gui.addItem(new ItemBuilder(data.getMaterial())
						.name("§6" + data.getDisplayname())
						.amount(1)
						.setItemFlag(ItemFlag.HIDE_ATTRIBUTES)
						.build());
			}
		}

		gui.addItem(new ItemBuilder(EnchantData.UNBREAKING.getMaterial()).name("§6" + EnchantData.UNBREAKING.getDisplayname()).build());
		gui.openInventory();
		return true;
	}

	@EventHandler
	public void EnchantmentMenu(final MenuEvent e) {

		if (!e.getTitle().equals("EasyEnchant")) {
			return;
		}

		// Slot 0 holds the item being edited, which was placed there by the command.
		ItemStack is = e.getInventory().getItem(0);
		final EnchantData data = EnchantData.getDataByName(e.getItemName());

		if (data == null) {
			e.getPlayer().sendMessage(F.error("Invalid Enchantdata!"));
			return;
		}

		final Enchantment ench = data.getEnchantment();

		// Handle UNBREAKING
		if (data == EnchantData.UNBREAKING) {
			if (e.isLeftClick()) {
				is = new ItemBuilder(is).setUnbreakable(true).build();
				UtilPlayer.playSound(e.getPlayer(), Sound.BLOCK_ANVIL_USE);
			} else {
				is = new ItemBuilder(is).setUnbreakable(false).build();
				UtilPlayer.playSound(e.getPlayer(), Sound.ENTITY_CREEPER_HURT, 0.85F);
			}
			e.getInventory().setItem(0, is);
			return;
		}

		// A click on the edited item itself changes nothing.
		if (e.getSlot() == 0) { // Ignore ITEM
			return;
		}

		if (e.isLeftClick()) {
			// Handle LeftClick. Add Enchantment.
			if (e.getItem().getAmount() == 1 && !is.containsEnchantment(ench)) {
				is.addUnsafeEnchantment(data.getEnchantment(), 1);
				e.getInventory().setItem(0, is);
				UtilPlayer.playSound(e.getPlayer(), Sound.BLOCK_ANVIL_USE);
				e.getPlayer().updateInventory();
				return;

			}

			// Otherwise the new level is the icon's stack size plus 1. For example, an icon of 2
			// gives level 3 and the icon becomes 3. An unsafe enchantment is not limited to
			// vanilla's maximum level.
			is.addUnsafeEnchantment(ench, e.getItem().getAmount() + 1);
			e.getItem().setAmount(e.getItem().getAmount() + 1);
			e.getInventory().setItem(0, is);
			UtilPlayer.playSound(e.getPlayer(), Sound.BLOCK_ANVIL_USE);
			e.getPlayer().updateInventory();
			return;
		}

		// Handle Rightclick.
		if (is.getEnchantmentLevel(ench) == 0) {
			return;
		}

		// At level 1 the enchantment is removed instead of lowered to 0, and the icon amount goes
		// back to 1, as for an absent enchantment.
		if (is.getEnchantmentLevel(ench) == 1) {
			is.removeEnchantment(ench);
			e.getItem().setAmount(1);
			e.getInventory().setItem(0, is);
			UtilPlayer.playSound(e.getPlayer(), Sound.ENTITY_CREEPER_HURT, 0.85F);
			e.getPlayer().updateInventory();
			return;
		}

		// The lowered level comes from the icon's stack size. For example, an icon of 3 sets level
		// 2 and the icon becomes 2.
		is.addUnsafeEnchantment(ench, e.getItem().getAmount() - 1);
		e.getItem().setAmount(e.getItem().getAmount() - 1);
		UtilPlayer.playSound(e.getPlayer(), Sound.ENTITY_CREEPER_HURT, 0.85F);
		e.getPlayer().updateInventory();
		e.getInventory().setItem(0, is);
	}

	/**
	 * The closed menu's slot-0 item, with all its edits, goes back into the player's inventory.
	 */
	@EventHandler
	public void EchantMenuClose(final MenuCloseEvent e) {

		if (!e.getTitle().equals("EasyEnchant")) {
			return;
		}

		UtilInv.insert(e.getPlayer(), e.getInventory().getItem(0));
	}

	public void log(final String message) {
		this.log(message, false);
	}

	/**
	 * The prefix is added only when asked for. The one-argument overload logs without it.
	 */
	public void log(final String message, final boolean withPrefix) {
		if (withPrefix) {
			Bukkit.getConsoleSender().sendMessage("[EasyEnchant] " + message);
		} else {
			Bukkit.getConsoleSender().sendMessage(message);
		}
	}

}
