/*
 * Builds and opens a nine-slot "Boosters" view of a player's active boosters. If the player has
 * any, it places one info item per active type in the first free slot, checking EXP, SELL, MCMMO
 * and MOBDROP in that order. The remaining slots are then filled with a glass pane. If the player
 * has none, every slot holds the item configured at "boosters.none". Booster lookups go through
 * BoosterAPI and the plugin's singleton registry.
 */
package net.lannodor.boosters.inventories;

import net.lannodor.boosters.BoosterAPI;
import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.items.BoosterItem;
import net.lannodor.boosters.utils.ItemUtils;
import net.lannodor.boosters.utils.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BoosterInventory {

	/**
	 * Static, so each new BoosterInventory replaces this value for every caller.
	 */
	private static BoosterPlugin plugin;
	
	public BoosterInventory(BoosterPlugin plugin) {
		BoosterInventory.plugin = plugin;
	}
	
	public static void open(Player player) {
		
		// A null holder means the inventory is not tied to any block or entity, and the size must
		// be a multiple of nine.
		Inventory inv = Bukkit.createInventory(null, 9, "Boosters");
		if (BoosterAPI.getInstance().hasBoosters(player)) {
			if (BoosterAPI.getInstance().hasBooster(player, BoosterType.EXP)) {
				BoosterType type = BoosterType.EXP;
				Booster booster = BoosterPlugin.getInstance().getBoosterRegistry().getActiveByUUID(type, player.getUniqueId());
				// At most four info items go into nine slots, so firstEmpty cannot return -1 here.
				// The info lore shows time left, computed from the booster's expiry.
				inv.setItem(inv.firstEmpty(), BoosterItem.getBoosterInfo(type, booster.getMultiplier(), booster.getExpiry()));
			}
			if (BoosterAPI.getInstance().hasBooster(player, BoosterType.SELL)) {
				BoosterType type = BoosterType.SELL;
				Booster booster = BoosterPlugin.getInstance().getBoosterRegistry().getActiveByUUID(type, player.getUniqueId());
				inv.setItem(inv.firstEmpty(), BoosterItem.getBoosterInfo(type, booster.getMultiplier(), booster.getExpiry()));
			}
			if (BoosterAPI.getInstance().hasBooster(player, BoosterType.MCMMO)) {
				BoosterType type = BoosterType.MCMMO;
				Booster booster = BoosterPlugin.getInstance().getBoosterRegistry().getActiveByUUID(type, player.getUniqueId());
				inv.setItem(inv.firstEmpty(), BoosterItem.getBoosterInfo(type, booster.getMultiplier(), booster.getExpiry()));
			}
			if (BoosterAPI.getInstance().hasBooster(player, BoosterType.MOBDROP)) {
				BoosterType type = BoosterType.MOBDROP;
				Booster booster = BoosterPlugin.getInstance().getBoosterRegistry().getActiveByUUID(type, player.getUniqueId());
				inv.setItem(inv.firstEmpty(), BoosterItem.getBoosterInfo(type, booster.getMultiplier(), booster.getExpiry()));
			}
			ItemStack pane = new ItemUtils(Material.STAINED_GLASS_PANE, (short)15).setTitle(" ").build();
			// Runs after the info items are placed, so panes only take slots still empty (null or
			// AIR).
			for (int i = 0; i < inv.getSize(); i++) {
				if (inv.getItem(i) == null || inv.getItem(i).getType() == Material.AIR) {
					inv.setItem(i, pane);
				}
			}
		}
		// This is checked again rather than written as an else. With no boosters all nine slots
		// are still empty, so each one receives the none item.
		if (!BoosterAPI.getInstance().hasBoosters(player)) {
			ItemStack none = StringUtils.stringToItem("boosters.none");
			for (int i = 0; i < inv.getSize(); i++) {
				if (inv.getItem(i) == null || inv.getItem(i).getType() == Material.AIR) {
					inv.setItem(i, none);
				}
			}
		}
		player.openInventory(inv);
		
	}
	
}
