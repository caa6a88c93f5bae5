/*
 * Tests the event listeners: right-clicking a booster item starts it once, each type from its own
 * item, a plain item is left alone, and running Exp, MobDrop and mcMMO boosters raise kill exp,
 * drops and skill levels. Each test reads the messages, sounds and world lines the server prints.
 */
package net.lannodor.boosters.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.lannodor.boosters.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void clickStartsOneBoosterAndKeepsASecond() {
		// After the first click an item is still in slot 0; the second click is refused with a
		// sound because an Exp booster is already running, and the item stays.
		String started = run("join Steve", "booster give Steve exp 2.0 3600", "booster give Steve exp 2.0 3600", "click Steve", "inv Steve");
		assertTrue(started.contains("[Steve] hears LEVEL_UP 1.0 1.0\n[Steve] Boosters ➠ You activated a 2.0x Exp Booster! [1h left]"), started);
		assertTrue(started.contains("slot 0: EXP_BOTTLE x1 "), started);
		String kept = run("click Steve", "inv Steve");
		assertTrue(kept.contains("[Steve] Boosters ➠ Your faction already has a booster active.\n[Steve] hears VILLAGER_NO 1.0 1.0"), kept);
		assertTrue(kept.contains("slot 0: EXP_BOTTLE x1 "), kept);
	}

	@Test
	void eachTypeStartsFromItsOwnItem() {
		run("join Tia");
		// Types are given in their shown case; 90 seconds must show as 1m 30s.
		for (String type : new String[] { "Exp", "Sell", "mcMMO", "MobDrop" }) {
			String started = run("booster give Tia " + type + " 1.5 90", "click Tia");
			assertTrue(started.contains("You activated a 1.5x " + type + " Booster! [1m 30s left]"), started);
		}
	}

	@Test
	void clickWithoutABoosterDoesNothing() {
		// A click with an empty hand prints nothing besides the join line.
		assertEquals("", run("join Ivy", "click Ivy").replace("[server] Ivy joined\n", ""));
		// A bottle with a booster-like lore that give did not make must be left in hand unchanged
		// after a click.
		ItemStack bottle = new ItemStack(Material.EXP_BOTTLE);
		ItemMeta meta = bottle.getItemMeta();
		meta.setDisplayName("Bottle");
		meta.setLore(Arrays.asList("Multiplier: 2.0x", "Duration: 1h"));
		bottle.setItemMeta(meta);
		Bukkit.getPlayer("Ivy").getInventory().setItemInHand(bottle);
		assertEquals("[Ivy] inventory\n[Ivy]   slot 0: " + bottle, run("click Ivy", "inv Ivy").trim());
	}

	@Test
	void expBoosterMultipliesTheKillersExp() {
		// Without a booster the 10 exp drop as they are; with 2.0x the killer gets a line naming
		// the booster and the exp becomes 20.
		assertTrue(run("join Eve", "kill Eve 10").contains("[world] drops 10 exp"));
		String boosted = run("booster give Eve exp 2.0 60", "click Eve", "kill Eve 10");
		assertTrue(boosted.matches("(?s).*\\[Eve\\]  \\* 2.0x Exp Booster \\[\\w+ left\\]\n\\[world\\] drops 20 exp\n"), boosted);
	}

	@Test
	void mobDropBoosterDropsTheSurplus() {
		// The surplus is the amount times the multiplier less one, so 3 bones give 3 more and 1
		// wool gives 1 with its data 14. These extra stacks print before the booster line, while
		// the event's own drops print unchanged after the exp line.
		String boosted = run("join Max", "booster give Max mobdrop 2.0 60", "click Max", "kill Max 0 BONE:3 WOOL:1:14");
		assertTrue(boosted.matches("(?s).*\\[world\\] drops BONE x3 data 0\n\\[world\\] drops WOOL x1 data 14\n\\[Max\\]  \\* 2.0x MobDrop Booster \\[\\w+ left\\]\n"
				+ "\\[world\\] drops 0 exp\n\\[world\\] drops BONE x3 data 0\n\\[world\\] drops WOOL x1 data 14\n"), boosted);
		// Under one whole extra item, nothing more drops.
		assertFalse(run("join Lea", "booster give Lea mobdrop 1.5 60", "click Lea", "kill Lea 0 BONE:1").contains("x0"));
	}

	@Test
	void mcMMOBoosterAddsTheSurplusLevels() {
		// Without a booster 3 levels give level 3; with 2.0x another 3 are added, so Bob reaches
		// 6.
		assertTrue(run("join Ann", "levelup Ann mining 3").contains("[mcMMO] Ann's Mining level is 3"));
		String boosted = run("join Bob", "booster give Bob mcmmo 2.0 60", "click Bob", "levelup Bob mining 3");
		assertTrue(boosted.matches("(?s).*\\[Bob\\]  \\* 2.0x mcMMO Booster \\[\\w+ left\\]\n\\[mcMMO\\] Bob's Mining level is 6\n"), boosted);
	}

}
