/*
 * Answers other plug-ins through one shared instance: hasBooster asks the plug-in's registry for
 * an active booster of one type, and hasBoosters tries the types in order and stops at the first
 * one found.
 */
package net.lannodor.boosters;

import net.lannodor.boosters.boosters.BoosterType;

import org.bukkit.entity.Player;

/**
 * Tells other plug-ins which boosters a player has running.
 */
public class BoosterAPI {

	private static final BoosterAPI INSTANCE = new BoosterAPI();

	public static BoosterAPI getInstance() {
		return INSTANCE;
	}

	public boolean hasBoosters(Player player) {
		for (BoosterType type : BoosterType.values()) {
			if (hasBooster(player, type)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasBooster(Player player, BoosterType type) {
		return BoosterPlugin.getInstance().getBoosterRegistry().getActiveByUUID(type, player.getUniqueId()) != null;
	}

}
