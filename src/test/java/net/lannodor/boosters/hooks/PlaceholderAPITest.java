/*
 * Checks the boosters placeholders: a running Exp booster gives its multiplier and time left,
 * which may already read 59m 59s, an inactive type gives Not active, and an unknown id stays as
 * written.
 */
package net.lannodor.boosters.hooks;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.lannodor.boosters.ServerTest;

import org.junit.jupiter.api.Test;

class PlaceholderAPITest extends ServerTest {

	@Test
	void servesRunningBoostersAndLeavesUnknownIds() {
		run("join Steve", "booster give Steve exp 2.0 3600", "click Steve");
		String filled = run("papi Steve %boosters_multiplier_exp% %boosters_duration_exp% %boosters_duration_sell% %boosters_foo%").trim();
		assertTrue(filled.matches("\\[papi\\] 2.0x (1h|59m 59s) Not active %boosters_foo%"), filled);
	}

}
