/*
 * Checks NumberUtils' time text: formatTime drops zero parts and gives empty text for 0, and
 * parseTime sums the h, m and s parts, ignoring other words, with -1 for empty text.
 */
package net.lannodor.boosters.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NumberUtilsTest {

	@Test
	void formatTimeLeavesOutZeroParts() {
		assertEquals("1h 2m 5s", NumberUtils.formatTime(3725));
		assertEquals("1h 5s", NumberUtils.formatTime(3605));
		assertEquals("", NumberUtils.formatTime(0));
	}

	@Test
	void parseTimeAddsEachUnitAndSkipsOtherWords() {
		assertEquals(5405, NumberUtils.parseTime("Duration: 1h 30m 5s"));
		assertEquals(-1, NumberUtils.parseTime(""));
	}

}
