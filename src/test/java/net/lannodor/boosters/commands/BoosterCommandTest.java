/*
 * Tests the booster command: the menu a player opens, help, reload with and without permission,
 * give, and each give error. Players are made with join, and lines run from the console unless
 * prefixed with as.
 */
package net.lannodor.boosters.commands;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.lannodor.boosters.ServerTest;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class BoosterCommandTest extends ServerTest {

	@Test
	void menuShowsActiveBoostersInTypeOrder() {
		String none = run("join Alex", "as Alex booster");
		// With no booster running, all nine menu slots hold a data-14 pane reading No active
		// boosters.
		assertEquals(9, none.split("STAINED_GLASS_PANE x1 data 14 \"No active boosters\"").length - 1, none);
		// Boosters are listed in BoosterType order, not the order started: the Exp one, started
		// second, is in slot 0 and MobDrop in slot 1, and the other seven slots hold data-15
		// panes.
		String menu = run("booster give Alex mobdrop 3.0 60", "click Alex", "booster give Alex exp 2.0 60", "click Alex", "as Alex booster");
		assertTrue(menu.contains("[Alex] opens Boosters\n"
				+ "[Alex]   slot 0: EXP_BOTTLE x1 data 0 \"Exp Booster\" lore [Multiplier: 2.0x, Duration: "), menu);
		assertTrue(menu.contains("[Alex]   slot 1: ROTTEN_FLESH x1 data 0 \"MobDrop Booster\" lore [Multiplier: 3.0x, Duration: "), menu);
		assertEquals(7, menu.split("data 15").length - 1, menu);
	}

	@Test
	void helpSendsTheUsage() {
		assertTrue(run("booster help").startsWith("[console] Boosters ➠ /booster give <player> <type> <multiplier> <duration>"));
	}

	@Test
	void reloadNeedsPermissionAndReadsBothFilesAgain() {
		File folder = new File(plugins, "Boosters");
		// Both files are changed on disk, so only a reload that reads them again can show the new
		// message and the new sell item name.
		edit(new File(folder, "messages.yml"), "CONFIG_RELOADED", "&aReloaded.");
		edit(new File(folder, "config.yml"), "boosters.sell.name", "&2Big Sell");
		// A joined player without op is refused, while the console is allowed.
		assertTrue(run("join Mia", "as Mia booster reload").contains("[Mia] Boosters ➠ You do not have access to this command!"));
		assertEquals("[console] Reloaded.", run("booster reload").trim());
		assertTrue(run("booster give Mia sell 1.5 60", "inv Mia").contains("EMERALD x1 data 0 \"Big Sell\""));
	}

	/**
	 * Loads the file, sets one path and saves it back, failing the test if saving throws.
	 */
	private static void edit(File file, String path, String value) {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(path, value);
		assertDoesNotThrow(() -> config.save(file));
	}

	@Test
	void givePutsTheBoosterInTheInventory() {
		String given = run("join Steve", "booster give Steve exp 2.0 3600", "inv Steve");
		assertTrue(given.contains("[console] Boosters ➠ You gave Steve an Exp Booster! [2.0x, 3600s]"), given);
		// 3600 seconds appear as 1h in the item's lore.
		assertTrue(given.contains("slot 0: EXP_BOTTLE x1 data 0 \"Exp Booster\" lore [Multiplier: 2.0x, Duration: 1h]"), given);
	}

	@Test
	void giveErrorsAnswerAndGiveNothing() {
		run("join Zed");
		// Each case pairs a line with the whole expected reply; 86400 itself is refused, so a day
		// is the first rejected duration, and that case also prints the command's usage line.
		String[][] cases = {
			{ "as Zed booster give Zed exp 2.0 60", "[Zed] Boosters ➠ You do not have access to this command!" },
			{ "booster give Zed exp 2.0", "[console] Boosters ➠ Invalid usage of this command." },
			{ "booster give Bob exp 2.0 60", "[console] Boosters ➠ The player \"Bob\" is not online." },
			{ "booster give Zed foo 2.0 60", "[console] Boosters ➠ The booster type \"foo\" is invalid." },
			{ "booster give Zed exp x 60", "[console] Boosters ➠ Cannot parse \"x\" to an double." },
			{ "booster give Zed exp 2.0 x", "[console] Boosters ➠ Cannot parse \"x\" to an integer." },
			{ "booster give Zed exp 2.0 86400", "[console] Boosters ➠ The duration cannot be longer than a day (less than 86400 seconds).\n"
					+ "[console] /booster [help|reload|give <player> <type> <multiplier> <seconds>]" },
		};
		for (String[] c : cases) {
			assertEquals(c[1], run(c[0]).trim(), c[0]);
		}
		// Only the title line prints, since printSlots lists filled slots only, so no failed give
		// put an item in.
		assertEquals("[Zed] inventory", run("inv Zed").trim());
	}

}
