/*
 * Stand-in for PlaceholderAPI's EZPlaceholderHook (stubs/, not the real plug-in): a hook serves
 * %identifier_params% once hooked.
 */
package me.clip.placeholderapi.external;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class EZPlaceholderHook {

    private static final Map<String, EZPlaceholderHook> HOOKS = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

    private final String identifier;

    public EZPlaceholderHook(Plugin plugin, String identifier) {
        this.identifier = identifier.toLowerCase();
    }

    public boolean hook() {
        // Here a later hook with the same identifier replaces the earlier one and true comes back;
        // PlaceholderAPI refuses a taken identifier and returns false.
        HOOKS.put(identifier, this);
        return true;
    }

    public abstract String onPlaceholderRequest(Player player, String identifier);

    /** Fills each placeholder whose hook answers; the others stay as they are. */
    public static String setPlaceholders(Player player, String text) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            EZPlaceholderHook hook = HOOKS.get(matcher.group(1).toLowerCase());
            String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
