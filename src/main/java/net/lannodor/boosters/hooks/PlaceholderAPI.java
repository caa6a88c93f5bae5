/*
 * Registers the placeholder identifier "boosters" with PlaceholderAPI and resolves duration_<type>
 * and multiplier_<type> for four booster types. Each request looks up the player's active booster
 * of that type in the plugin registry. It returns the remaining time or the multiplier, or a
 * configured text when no booster is active.
 */
package net.lannodor.boosters.hooks;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.utils.NumberUtils;
import net.lannodor.boosters.utils.StringUtils;

import org.bukkit.entity.Player;

public class PlaceholderAPI extends EZPlaceholderHook {
	
	private BoosterPlugin plugin;
	
	public PlaceholderAPI(BoosterPlugin plugin) {
		super(plugin, "boosters");
		this.plugin = plugin;
		// Because registration happens in the constructor, creating the object is all a caller
		// needs to do.
		hook();
	}
	
	public String onPlaceholderRequest(Player player, String placeholder) {
		if (player == null) return null;
		String id = placeholder.toLowerCase();
		if (!id.equals("duration_exp") && !id.equals("duration_sell") && 
				!id.equals("duration_mcmmo") && !id.equals("duration_mobdrop") && !id.equals("multiplier_exp") 
				&& !id.equals("multiplier_sell") && !id.equals("multiplier_mcmmo") && !id.equals("multiplier_mobdrop")) {
			return null;
		}
		// The type is the text after the underscore, so "multiplier_sell" gives SELL; the
		// whitelist above means valueOf only sees known names.
		Booster booster = plugin.getBoosterRegistry().getActiveByUUID(BoosterType.valueOf(placeholder.split("_")[1].toUpperCase()), player.getUniqueId());
		if (booster == null) {
			return StringUtils.translateColors(plugin.getConfig().getString("placeholders.booster-not-active"));
		}
		// Remaining time is expiry minus now in milliseconds, cast to int and divided by 1000, so
		// 90,500 ms left becomes 90 seconds. A multiplier of 2.0 renders as "2.0x".
		return id.startsWith("duration") ? NumberUtils.formatTime(((int)(booster.getExpiry() - System.currentTimeMillis())) / 1000) : booster.getMultiplier() + "x";
	}		
}
