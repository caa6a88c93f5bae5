/*
 * Handles the /booster command by branching on the first argument. With no arguments a player gets
 * the booster inventory, while the console is refused. "help" prints usage, and "reload" and
 * "give" both need the admin permission. Give parses target, type, multiplier and seconds in that
 * order and stops at the first bad value with a message. Only after all four pass does it put the
 * built booster item in the target's inventory.
 */
package net.lannodor.boosters.commands;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.inventories.BoosterInventory;
import net.lannodor.boosters.items.BoosterItem;
import net.lannodor.boosters.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BoosterCommand implements CommandExecutor { 

	private BoosterPlugin plugin;
	
	public BoosterCommand(BoosterPlugin plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!cmd.getName().equalsIgnoreCase("booster")) {
			return false;
		}
		if (args.length == 0) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Console can't open inventories...");
				return true;
			}
			BoosterInventory.open((Player)sender);
			return true;
		}
		if (args[0].equalsIgnoreCase("help")) {
			sender.sendMessage(Messages.CMD_USAGE.getFormattedMessage());
			return true;
		}
		if (args[0].equalsIgnoreCase("reload")) {
			if (!sender.hasPermission("trinityboosters.admin")) {
				sender.sendMessage(Messages.NO_PERMISSION.getFormattedMessage());
				return true;
			}
			// reloadConfig must come before saveConfig: it reads the file into memory, and saving
			// first would overwrite edits on disk with the old values.
			plugin.reloadConfig();
			plugin.saveConfig();
			plugin.reloadMessages();
			sender.sendMessage(Messages.CONFIG_RELOADED.getFormattedMessage());
			return true;
		}
		if (args[0].equalsIgnoreCase("give")) {
			if (!sender.hasPermission("trinityboosters.admin")) {
				sender.sendMessage(Messages.NO_PERMISSION.getFormattedMessage());
				return true;
			}
			// Expects give <player> <type> <multiplier> <seconds>, so five entries counting "give"
			// itself; for example give <player> exp 2.0 3600 has length 5.
			if (args.length < 5) {
				sender.sendMessage(Messages.INVALID_USAGE.getFormattedMessage());
				return true;
			}
			Player player = Bukkit.getPlayer(args[1]);
			if (player == null) {
				sender.sendMessage(Messages.PLAYER_NOT_ONLINE.getFormattedMessage().replace("{PLAYER}", args[1]));
				return true;
			}
			BoosterType type;
			try {
				// Upper-casing lets "exp" match EXP; a name with no matching constant throws
				// IllegalArgumentException, which is reported with the raw text.
				type = BoosterType.valueOf(args[2].toUpperCase());
			} catch (IllegalArgumentException ex) {
				sender.sendMessage(Messages.INVALID_BOOSTER_TYPE.getFormattedMessage().replace("{TYPE}", args[2]));
				return true;
			}
			double multiplier;
			try {
				multiplier = Double.parseDouble(args[3]);
			} catch (NumberFormatException ex) {
				sender.sendMessage(Messages.CANNOT_PARSE_DOUBLE.getFormattedMessage().replace("{VALUE}", args[3]));
				return true;
			}
			int seconds;
			try {
				seconds = Integer.parseInt(args[4]);
			} catch (NumberFormatException ex) {
				sender.sendMessage(Messages.CANNOT_PARSE_INTEGER.getFormattedMessage().replace("{VALUE}", args[4]));
				return true;
			}
			// 86399 is one second under a day (86400 s). Only this upper bound is checked, and
			// this branch returns false while the other branches return true.
			if (seconds > 86399) {
				sender.sendMessage(Messages.DURATION_TOO_LARGE.getFormattedMessage());
				return false;
			}
			player.getInventory().addItem(BoosterItem.getBooster(type, multiplier, seconds));
			sender.sendMessage(Messages.BOOSTER_GIVEN.getFormattedMessage()
					.replace("{PLAYER}", player.getName())
					.replace("{TYPE}", type.getName())
					.replace("{MULTIPLIER}", String.valueOf(multiplier))
					.replace("{TIME}", String.valueOf(seconds)));
			return true;
		}
		// Any other first argument falls through to here and is accepted without a message.
		return true;
	}
	
}
