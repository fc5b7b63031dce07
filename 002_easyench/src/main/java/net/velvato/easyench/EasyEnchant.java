/*
 * Runs the plugin's lifecycle and its single command. On enable it requires the CT-Core plugin at
 * a minimum version, creates the default config, builds one shared six-row menu, registers itself
 * for events, starts the language and metrics helpers and checks for updates. The command hands
 * the held item to that menu, whose provider takes it out of the player's hand. The menu's close
 * listener gives back whatever sits in slot 4, the slot that shows the item. The static instance
 * is set in onLoad so that callbacks can reach the plugin once it is enabled.
 */
package net.velvato.easyench;

import java.io.File;

import net.velvato.api.UpdateNotification;
import net.velvato.api.smartInv.InventoryListener;
import net.velvato.api.smartInv.SmartInventory;
import net.velvato.api.spigetupdater.SpigetUpdate;
import net.velvato.api.spigetupdater.comparator.VersionComparator;
import net.velvato.api.spigetupdater.core.UpdateCallback;
import net.velvato.api.util.UtilGear;
import net.velvato.api.util.UtilInv;
import net.velvato.easyench.language.Language;
import net.velvato.easyench.language.LanguageUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyEnchant extends JavaPlugin implements Listener, CommandExecutor {

	private static final int API_REQUIRED = 311;
	/**
	 * Set in onLoad, which Bukkit calls before onEnable, so the update callback below can already
	 * use getInstance.
	 */
	private static EasyEnchant instance;

	/**
	 * Built once in onEnable and reused for every player who runs the command; it stays null if
	 * the version check disables the plugin.
	 */
	private SmartInventory gui;

	@Override
	public void onLoad() {
		instance = this;
	}

	@Override
	public void onEnable() {

		// Returning here leaves gui unset and registers no listeners, so nothing else of the
		// plugin runs.
		if (checkAPIVersion() == false) {
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}

		File folder = getDataFolder();
		if (!folder.exists()) {
			folder.mkdir();
		}

		final File cfg = new File(folder, "config.yml");

		// saveResource copies the bundled config.yml, and only when the file is absent, so an
		// edited config is kept.
		if (!(cfg.exists())) {
			this.saveResource("config.yml", true);
		}

		// Slot 4 of a nine-wide menu is row 0, column 4, where the GUI shows the item taken from
		// the player's hand; on close that item is handed back, so this listener is the only way
		// it leaves the menu.
		this.gui = SmartInventory.builder().provider(new EasyEnchantGUI()).title("EasyEnchant").listener(new InventoryListener<>(InventoryCloseEvent.class, e -> {
			final Player player = (Player) e.getPlayer();
			UtilInv.insert(player, e.getInventory().getItem(4));
		})).size(6, 9).build();

		Bukkit.getPluginManager().registerEvents(this, this);
		new LanguageUtil();
		new Metrics(this);

		final SpigetUpdate updater = new SpigetUpdate(this, 21762);
		updater.setVersionComparator(VersionComparator.SEM_VER);
		updater.checkForUpdate(new UpdateCallback() {

			@Override
			public void updateAvailable(final String newVersion, final String downloadUrl, final boolean canAutoDownload) {

				Bukkit.getLogger().warning("There is a new update for EasyEnchant!");

				Bukkit.getLogger().warning("You are running version: " + EasyEnchant.getInstance().getDescription().getVersion());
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
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("Sorry but this command cannot be used from the console!");
			return true;
		}

		final Player p = (Player) sender;

		if (!p.hasPermission("easyenchant.use")) {
			p.sendMessage(Language.ERROR_PERMISSION.toChatString());
			return true;
		}

		final ItemStack is = p.getInventory().getItemInMainHand();
		
		// With settings.auto-repair on, which defaults to true when the key is missing, a
		// repairable held item is fully repaired each time the command runs, before the menu
		// opens.
		if (UtilGear.isRepairable(is) && this.getConfig().getBoolean("settings.auto-repair", true)) {
			Damageable meta = (Damageable) is.getItemMeta();
			meta.setDamage(0);
			is.setItemMeta(meta);
		}
		
		if ((is == null) || (is.getType() == Material.AIR)) {
			p.sendMessage(Language.ERROR_NO_ITEM.toChatString());
			return true;
		}

		this.gui.open(p);
		return true;
	}

	public void log(String message) {
		this.log(message, false);
	}

	/**
	 * Writes through the console sender rather than the logger; with withPrefix true the text is
	 * preceded by [EasyEnchant].
	 */
	public void log(String message, boolean withPrefix) {
		if (withPrefix) {
			Bukkit.getConsoleSender().sendMessage("[EasyEnchant] " + message);
			return;
		}
		Bukkit.getConsoleSender().sendMessage(message);
	}

	/**
	 * Returns false, which disables the plugin, when CT-Core is not installed or the version
	 * comparison fails; only the failed comparison prints the boxed explanation.
	 */
	private boolean checkAPIVersion() {
		if (Bukkit.getPluginManager().getPlugin("CT-Core") != null) {

			String version = Bukkit.getPluginManager().getPlugin("CT-Core").getDescription().getVersion();
			final String ver = String.valueOf(EasyEnchant.API_REQUIRED);
			// Each digit of the constant becomes one dotted part, so 311 gives "3.1.1"; this holds
			// only while every part is a single digit.
			final String required = ver.substring(0, 1) + "." + ver.substring(1, 2) + "." + ver.substring(2, 3);
			// It is compared with the update check's comparator, which reads each dotted number in
			// turn: "3.2" and "3.1.1-SNAPSHOT" pass, "3.1" does not.
			if (VersionComparator.SEM_VER.isNewer(version, required)) {
				log("===================================");
				log("§c Unable to load EasyEnchant!");
				log("§c You need at least version: §e" + required
						+ "§c but you have: §6" + version);
				log("§c Please update CT-Core to the latest version if you wish to use this plugin!");
				log("§6 Download the latest version here: https://www.spigotmc.org/resources/ct-core.24842/");
				log("===================================");
				return false;
			}
			return true;
		}
		return false;
	}
}
