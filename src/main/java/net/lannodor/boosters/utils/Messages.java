/*
 * Holds each chat message as an enum constant whose text starts as a built-in default. load()
 * copies each key found in the plugin's messages file into its constant, writes the default for
 * any missing key, and then saves. It should therefore run before messages are sent if file
 * overrides are to apply. getFormattedMessage fills in {PREFIX} and turns & codes into chat
 * colors.
 */
package net.lannodor.boosters.utils;

import net.lannodor.boosters.BoosterPlugin;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public enum Messages {

    /**
     * Serves as the {PREFIX} text inside the other messages.
     */
    PREFIX("Boosters ➠"),
    CMD_USAGE("&b&l{PREFIX} &b/booster give <player> <type> <multiplier> <duration> - Give a player a booster.\n&b&l{PREFIX} &b/booster reload - Reload the config and messages."),
    BOOST_GAINED(" &2&l* &a{MULTIPLIER}x {TYPE} Booster &7[{REMAINING} left]"),
    BOOSTER_STARTED("&a&l{PREFIX} &aYou activated a {MULTIPLIER}x {TYPE} Booster! &7[{REMAINING} left]"),
    BOOSTER_EXPIRED("&c&l{PREFIX} &cYour {TYPE} Booster has expired.\n&7You can purchase boosters with &n/buy!"),
    BOOSTER_ACTIVE("&A&l{PREFIX} &aYour active boosters:"),
    BOOSTER_INACTIVE("&c&l{PREFIX} &cYou do not have any active boosters!\n&7You can purchase boosters with &n/buy"),
    ALREADY_ACTIVE("&c&l{PREFIX} &cYour faction already has a booster active."),
    NO_PERMISSION("&c&l{PREFIX} &cYou do not have &naccess&c to this command!"),
    INVALID_USAGE("&c&l{PREFIX} &cInvalid usage of this command."),
    INVALID_BOOSTER_TYPE("&c&l{PREFIX} &cThe booster type \"{TYPE}\" is invalid."),
    PLAYER_NOT_ONLINE("&c&l{PREFIX} &cThe player \"{PLAYER}\" is not online."),
    CANNOT_PARSE_INTEGER("&c&l{PREFIX} &cCannot parse \"{VALUE}\" to an integer."),
    CANNOT_PARSE_DOUBLE("&c&l{PREFIX} &cCannot parse \"{VALUE}\" to an double."),
    BOOSTER_GIVEN("&a&l{PREFIX} &aYou gave {PLAYER} an &n{TYPE}&a Booster! &7[{MULTIPLIER}x, {TIME}s]"),
    DURATION_TOO_LARGE("&c&l{PREFIX} &cThe duration cannot be longer than a day (less than 86400 seconds)."),
    CONFIG_RELOADED("&a&l{PREFIX} &aThe configuration files have been reloaded.");

    private String message;

    /**
     * Fetched once, when the enum is initialised; load() reads and saves the messages file through
     * it.
     */
    private static final BoosterPlugin PLUGIN = JavaPlugin.getPlugin(BoosterPlugin.class);

    Messages(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getFormattedMessage() {
        // Only {PREFIX} is filled here, with the raw prefix text, and callers replace placeholders
        // such as {TYPE}. Substitution happens before translation, so & codes inside the prefix
        // become colors too.
        return ChatColor.translateAlternateColorCodes('&', message.replace("{PREFIX}", PREFIX.message));
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static void load() {
        FileConfiguration msgs = PLUGIN.getMessages();
        if (msgs != null) {
            for (Messages message : values()) {
                // File keys are the constant names, such as BOOST_GAINED. saveMessages runs even
                // when no messages file is loaded.
                if (msgs.contains(message.name()))
                    message.setMessage(msgs.getString(message.name()));
                else
                    msgs.set(message.name(), message.getMessage());
            }
        }
        PLUGIN.saveMessages();
    }
}
