package net.lannodor.boosters.boosters;

/**
 * The kinds of booster. getName() is the name shown as {TYPE}; lower-cased it is also the
 * type's key under "boosters." in the config.
 */
public enum BoosterType {

	EXP("Exp"),
	SELL("Sell"),
	MCMMO("mcMMO"),
	MOBDROP("MobDrop");

	private final String name;

	BoosterType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
