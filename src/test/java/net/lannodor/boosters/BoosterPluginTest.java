/*
 * Tests the plug-in as a whole on the server that ServerTest starts: the files written on start,
 * that a run-out booster is announced once and can start again, that a running booster keeps its
 * time over a restart, and what BoosterAPI reports. Each test sends console lines through run and
 * checks the printed text.
 */
package net.lannodor.boosters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.lannodor.boosters.boosters.BoosterType;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BoosterPluginTest extends ServerTest {

	@Test
	void startWritesItsFilesAndAnswersTheCommand() {
		File folder = new File(plugins, "Boosters");
		assertTrue(YamlConfiguration.loadConfiguration(new File(folder, "config.yml")).contains("boosters.none"));
		assertTrue(YamlConfiguration.loadConfiguration(new File(folder, "messages.yml")).contains("CMD_USAGE"));
		assertEquals("[console] Console can't open inventories...", run("booster").trim());
	}

	@Test
	void runOutBoosterIsAnnouncedOnceAndCanStartAgain() throws Exception {
		// The 1-second booster runs out during the 3-second idle, when the repeating task
		// announces it; splitting with limit -1 counts the matches, so exactly one announcement
		// must appear, and the kill then drops the plain 10 exp.
		run("join Rue", "booster give Rue exp 2.0 1", "click Rue");
		server.idle(3000);
		String printed = run("kill Rue 10");
		assertEquals(1, printed.split("\\[Rue\\] Boosters ➠ Your Exp Booster has expired.", -1).length - 1, printed);
		assertTrue(printed.contains("drops 10 exp"), printed);
		assertTrue(run("booster give Rue exp 2.0 60", "click Rue").contains("You activated a 2.0x Exp Booster!"));
	}

	@Test
	void runningBoosterKeepsItsTimeLeftOverARestart() throws Exception {
		run("join Sam", "booster give Sam mobdrop 2.0 10", "click Sam");
		// About 2.1 of the 10 seconds pass before the stop, which saves roughly 7 seconds left;
		// after start reads data.yml again, the placeholder must show between 5 and 8 seconds.
		server.idle(2100);
		server.stop();
		start();
		String left = run("join Sam", "papi Sam %boosters_duration_mobdrop%").trim();
		assertTrue(left.matches("(?s).*\\[papi\\] [5-8]s"), left);
	}

	@Test
	void apiSeesEachTypeOfAPlayersBoosters() {
		run("join Ann", "join Ben", "booster give Ann sell 1.5 60", "click Ann");
		Player ann = Bukkit.getPlayer("Ann");
		assertTrue(BoosterAPI.getInstance().hasBooster(ann, BoosterType.SELL));
		assertFalse(BoosterAPI.getInstance().hasBooster(ann, BoosterType.EXP));
		assertTrue(BoosterAPI.getInstance().hasBoosters(ann));
		assertFalse(BoosterAPI.getInstance().hasBoosters(Bukkit.getPlayer("Ben")));
	}

}
