/*
 * Converts between a count of seconds and a short text form such as "1h 30m 5s".
 */
package net.lannodor.boosters.utils;

public final class NumberUtils {

    /**
     * Example: 3725 gives "1h 2m 5s". Zero parts are left out, so 60 gives "1m" and 0 gives an
     * empty string.
     */
    public static String formatTime(int time) {
        int hours = time / 3600;
        int minutes = (time % 3600) / 60;
        int seconds = time % 60;
        String formatted = "";
        if (hours > 0) formatted += (" " + hours + "h");
        if (minutes > 0) formatted += (" " + minutes + "m");
        if (seconds > 0) formatted += (" " + seconds + "s");
        return formatted.trim().replaceAll(",$", "");
    }

    /**
     * Each space-separated token adds its number times the unit letter it contains, so "2m 30s"
     * gives 150. A token with no unit adds nothing, and a non-numeric token throws
     * NumberFormatException.
     */
    public static int parseTime(String input) {
        if (input == null || input.isEmpty()) return -1;
        String[] values = input.split(" ");
        int total = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].contains("h"))
                total += Integer.valueOf(values[i].replace("h", "")) * 3600;
            if (values[i].contains("m"))
                total += Integer.valueOf(values[i].replace("m", "")) * 60;
            if (values[i].contains("s"))
                total += Integer.valueOf(values[i].replace("s", ""));
        }
        return total;
    }
}
