package net.lannodor.boosters.boosters;

import java.util.UUID;

/**
 * A player's running booster. It runs out the given number of seconds after it is made.
 */
public class Booster {

	private final UUID owner;
	private final BoosterType type;
	private final double multiplier;
	private final long expiry;

	public Booster(UUID owner, BoosterType type, double multiplier, int seconds) {
		this.owner = owner;
		this.type = type;
		this.multiplier = multiplier;
		this.expiry = System.currentTimeMillis() + seconds * 1000L;
	}

	public UUID getOwner() {
		return owner;
	}

	public BoosterType getType() {
		return type;
	}

	public double getMultiplier() {
		return multiplier;
	}

	/**
	 * The epoch milliseconds at which the booster runs out.
	 */
	public long getExpiry() {
		return expiry;
	}

	/**
	 * The whole seconds left.
	 */
	public int getSeconds() {
		return (int) ((expiry - System.currentTimeMillis()) / 1000);
	}

}
