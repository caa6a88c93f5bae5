package net.lannodor.boosters.boosters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Holds the boosters that have been started. Active ones have not yet run out.
 */
public class BoosterRegistry {

	private final List<Booster> boosters = new ArrayList<>();

	public void addBooster(Booster booster) {
		boosters.add(booster);
	}

	/**
	 * Returns null when the player has no active booster of the type.
	 */
	public Booster getActiveByUUID(BoosterType type, UUID uuid) {
		for (Booster booster : getActiveByType(type)) {
			if (booster.getOwner().equals(uuid)) {
				return booster;
			}
		}
		return null;
	}

	public List<Booster> getActiveByType(BoosterType type) {
		List<Booster> active = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (Booster booster : boosters) {
			if (booster.getType() == type && booster.getExpiry() > now) {
				active.add(booster);
			}
		}
		return active;
	}

	/**
	 * Takes out the boosters that have run out and returns them.
	 */
	public List<Booster> removeExpired() {
		List<Booster> expired = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (Iterator<Booster> it = boosters.iterator(); it.hasNext();) {
			Booster booster = it.next();
			if (booster.getExpiry() <= now) {
				expired.add(booster);
				it.remove();
			}
		}
		return expired;
	}

}
