/*
 * Builds booster items from the config section boosters.<type> and reads values back from an
 * item's lore. getBooster and getBoosterInfo share one build path: material, optional amount and
 * data, a color-translated name, and lore with {MULTIPLIER} and {DURATION} filled in. They differ
 * only in taking the duration from given seconds or from the time left until an expiry.
 * getMultiplier and getDuration find the template lore line holding each placeholder and parse the
 * item's lore at that same index. matches combines those parses with a comparison against a
 * freshly built reference item.
 */
package net.lannodor.boosters.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.utils.NumberUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class BoosterItem {

	/**
	 * getValues(true) flattens nested keys. The section lookup sits outside the try, so a missing
	 * section throws to the caller instead of yielding AIR.
	 */
	public static ItemStack getBooster(BoosterType type, double multiplier, int seconds) {
		Map<String, Object> section = PLUGIN.getConfig().getConfigurationSection("boosters." + type.name().toLowerCase()).getValues(true);
		int data;
		ItemStack item;
		try {
			/*
			 * 
			 * 
			 * 
			 * Getting an item stack from the config
			 * 
			 * 
			 * 
			 * 
			 */
			data = section.containsKey("data") ? Integer.valueOf(section.get("data").toString()) : 0;
			// Amount is read only when material is also present. A missing material makes
			// section.get return null, and the resulting exception is caught below, yielding AIR.
			// Data defaults to 0.
			if (section.containsKey("material") && section.containsKey("amount")) {
				item = new ItemStack(Material.getMaterial(section.get("material").toString().toUpperCase()), Integer.parseInt(section.get("amount").toString()), (short) data);
			} else {
				item = new ItemStack(Material.getMaterial(section.get("material").toString().toUpperCase()), 1, (short) data);
			}
			ItemMeta meta = item.getItemMeta();
			if (section.containsKey("name")) {
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', section.get("name").toString()));
			}
			if (section.containsKey("lore")) {
				// This is an unchecked cast: a lore value that is not a list fails when used and
				// falls into the catch, producing AIR.
				List<String> oldList = (List<String>) section.get("lore");
				List<String> newList = new ArrayList<>();
				for (String string : oldList) {
					// {MULTIPLIER} is replaced before color translation and {DURATION} after it.
					// With 2.0, the template "&7Multiplier: {MULTIPLIER}x" becomes "§7Multiplier:
					// 2.0x".
					newList.add(ChatColor.translateAlternateColorCodes('&', string.replace("{MULTIPLIER}", String.valueOf(multiplier))).replace("{DURATION}", NumberUtils.formatTime(seconds)));
				}
				meta.setLore(newList);
			}
			// getItemMeta returns a copy, so the edits only take effect once set back on the item.
			item.setItemMeta(meta);
			return item;
		} catch (Exception e) {
			/*
			 * 
			 * 
			 * 
			 * If the item can't be built from the config, air is returned
			 * 
			 * 
			 * 
			 * 
			 */
			return new ItemStack(Material.AIR);
		}
	}

	/**
	 * Builds the item the same way as getBooster, but the duration is the time left until expiry,
	 * a timestamp in milliseconds.
	 */
	public static ItemStack getBoosterInfo(BoosterType type, double multiplier, long expiry) {
		Map<String, Object> section = PLUGIN.getConfig().getConfigurationSection("boosters." + type.name().toLowerCase()).getValues(true);
		int data;
		ItemStack item;
		try {
			/*
			 * 
			 * 
			 * 
			 * Getting an item stack from the config
			 * 
			 * 
			 * 
			 * 
			 */
			data = section.containsKey("data") ? Integer.valueOf(section.get("data").toString()) : 0;
			if (section.containsKey("material") && section.containsKey("amount")) {
				item = new ItemStack(Material.getMaterial(section.get("material").toString().toUpperCase()), Integer.parseInt(section.get("amount").toString()), (short) data);
			} else {
				item = new ItemStack(Material.getMaterial(section.get("material").toString().toUpperCase()), 1, (short) data);
			}
			ItemMeta meta = item.getItemMeta();
			if (section.containsKey("name")) {
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', section.get("name").toString()));
			}
			if (section.containsKey("lore")) {
				List<String> oldList = (List<String>) section.get("lore");
				List<String> newList = new ArrayList<>();
				for (String string : oldList) {
					// Remaining milliseconds are cast to int and then divided by 1000, so an
					// expiry 30,000 ms ahead shows formatTime(30).
					newList.add(ChatColor.translateAlternateColorCodes('&', string.replace("{MULTIPLIER}", String.valueOf(multiplier))).replace("{DURATION}", NumberUtils.formatTime(((int) (expiry - System.currentTimeMillis())) / 1000)));
				}
				meta.setLore(newList);
			}
			item.setItemMeta(meta);
			return item;
		} catch (Exception e) {
			/*
			 * 
			 * 
			 * 
			 * If the item can't be built from the config, air is returned
			 * 
			 * 
			 * 
			 * 
			 */
			return new ItemStack(Material.AIR);
		}
	}
	
	/**
	 * Returns -1 when the template has no {MULTIPLIER} line, the item's lore is too short, or
	 * parsing fails. An item without meta or lore keeps the initial -1.
	 */
	public static double getMultiplier(BoosterType type, ItemStack item) {
		int line = -1;
		List<String> lore = PLUGIN.getConfig().getStringList("boosters." + type.getName().toLowerCase() + ".lore");
		for (int i = 0; i < lore.size(); i++) {
			if (lore.get(i).contains("{MULTIPLIER}")) {
				line = i;
				break;
			}
		}
		// A configured lore with no {MULTIPLIER} line leaves line at -1.
		if (line < 0) {
			return -1;
		}
		double value = -1;
		if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
			ItemMeta meta = item.getItemMeta();
			String exact;
			try {
				exact = meta.getLore().get(line);
			} catch (IndexOutOfBoundsException e) {
				return -1;
			}
			// The offset of '{' in the template is reused on the item's line. In "&7Multiplier:
			// {MULTIPLIER}x" the '{' sits at 14, so "§7Multiplier: 2.0x" gives substring(14, 17) =
			// "2.0". This drops the last character and any 'x'.
			int index = ChatColor.stripColor(lore.get(line)).indexOf('{');
			String multiplier = exact.substring(index, exact.length() - 1).replace("x", "");
			try {
				value = Double.parseDouble(multiplier);
			} catch (NumberFormatException e) {
				return -1;
			} 
		}
		return value;
	}
	
	/**
	 * Returns null when the template lacks a {DURATION} line or the item has no meta or lore.
	 * Otherwise it returns the first split piece of the item's color-stripped lore line at the
	 * template's index.
	 */
	public static String getDuration(BoosterType type, ItemStack item) {
		int line = -1;
		List<String> lore = PLUGIN.getConfig().getStringList("boosters." + type.getName().toLowerCase() + ".lore");
		for (int i = 0; i < lore.size(); i++) {
			if (lore.get(i).contains("{DURATION}")) {
				line = i;
				break;
			}
		}
		if (line < 0) {
			return null;
		}
		String value = null;
		if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
			ItemMeta meta = item.getItemMeta();
			String duration = ChatColor.stripColor(meta.getLore().get(line));
			value = duration.split("\"(?<=\\\\D)(?=\\\\d)|(?<=\\\\d)(?=\\\\D)\"")[0];
		}
		return value;
	}
	
	/**
	 * Uses the deprecated single-hand accessor, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	public static void setItemInHand(Player player, ItemStack item) {
		if (Bukkit.getServer().getVersion().contains("1.8")) {
			player.getInventory().setItemInHand(item);
			return;
		}
		player.getInventory().setItemInHand(item);
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getItemInHand(Player player) {
		if (Bukkit.getServer().getVersion().contains("1.8")) {
			return player.getInventory().getItemInHand();
		}
		return player.getInventory().getItemInHand();
	}
	
	/**
	 * Takes one item from the held stack: a stack of 3 becomes 2 and returns true, and a single
	 * item is replaced with AIR. An empty hand returns false.
	 */
	public static boolean remove(Player player) {
		if (getItemInHand(player) == null || getItemInHand(player).getType() == Material.AIR) {
			return false;
		}
		ItemStack item = getItemInHand(player);
		if (item.getAmount() > 1) {
			item.setAmount(item.getAmount() - 1);
			return true;
		}
		setItemInHand(player, new ItemStack(Material.AIR));
		return true;
	}
	
	/**
	 * The reference is built with multiplier 1.0 and one second. Only type, durability, meta
	 * presence, display name and lore presence are compared with it. The item's lore must also
	 * parse to a positive multiplier and a non-empty duration. If the config cannot build the
	 * reference, it is AIR and the result is false.
	 */
	public static boolean matches(ItemStack item, BoosterType type) {
		ItemStack compare = getBooster(type, 1.0, 1);
		if (item != null && compare != null &&
				item.getType() != Material.AIR && compare.getType() != Material.AIR &&
				item.getType() == compare.getType() && item.getDurability() == compare.getDurability() &&
				item.hasItemMeta() == compare.hasItemMeta() &&
				item.getItemMeta().hasDisplayName() == compare.getItemMeta().hasDisplayName() && 
				Objects.equals(item.getItemMeta().getDisplayName(), compare.getItemMeta().getDisplayName()) &&
				item.getItemMeta().hasLore() == compare.getItemMeta().hasLore() && getMultiplier(type, item) > 0 && getDuration(type, item) != null && !getDuration(type, item).isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Resolved once at class initialization through JavaPlugin.getPlugin, so the plugin must be
	 * loaded before any method here runs.
	 */
	private final static BoosterPlugin PLUGIN = JavaPlugin.getPlugin(BoosterPlugin.class);

}
