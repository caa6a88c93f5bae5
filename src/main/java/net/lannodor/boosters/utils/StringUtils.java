/*
 * Helpers that work with the plugin's config and stored data. They translate & color codes, build
 * an ItemStack from a config section, play a sound named in the config, and turn a Booster into a
 * semicolon-separated line and back.
 */
package net.lannodor.boosters.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterType;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class StringUtils {

    public static String translateColors(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static ItemStack stringToItem(String path) {
        // Values are read deeply, and the section must exist at this path.
        Map<String, Object> value = PLUGIN.getConfig().getConfigurationSection(path).getValues(true);
        try {
            int data = value.containsKey("data") ? Integer.valueOf(value.get("data").toString()) : 0;
            ItemStack item;
            // Without an amount the stack holds one item. Any exception in this block, such as a
            // missing material key, returns a stack of AIR instead.
            if (!value.containsKey("material") || !value.containsKey("amount"))
                item = new ItemStack(Material.getMaterial(value.get("material").toString().toUpperCase()), 1, (short) data);
            else
                item = new ItemStack(Material.getMaterial(value.get("material").toString().toUpperCase()), Integer.parseInt(value.get("amount").toString()), (short) data);
            ItemMeta meta = item.getItemMeta();
            if (value.containsKey("name"))
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', value.get("name").toString()));
            if (value.containsKey("lore")) {
                // The lore value is cast unchecked to a list of strings, and each line is
                // color-translated.
                List<String> lore = (List<String>) value.get("lore");
                List<String> coloredLore = new ArrayList<>();
                for (String line : lore)
                    coloredLore.add(translateColors(line));
                meta.setLore(coloredLore);
            }
            item.setItemMeta(meta);
            return item;
        } catch (Exception e) {
            return new ItemStack(Material.AIR);
        }
    }

    public static void playSoundFromString(Player player, String sound) {
        // The value has the form NAME;volume;pitch, stored under sounds.<key>. An unset or short
        // value plays nothing, and an unknown sound name or a bad number only logs a warning.
        String value = PLUGIN.getConfig().getString("sounds." + sound);
        if (value == null || value.isEmpty()) return;
        String[] part = value.split(";");
        if (part.length < 3) return;
        try {
            player.playSound(player.getLocation(), Sound.valueOf(part[0]), Float.valueOf(part[1]), Float.valueOf(part[2]));
        } catch (Exception e) {
            PLUGIN.getLogger().log(Level.WARNING, "The sound cannot be played. This is likely to be because of your version. Please change the sound name to the name that it is for your version. Private message PluginDevAlpha on Spigot for assistance.");
        }

    }

    private static final BoosterPlugin PLUGIN = JavaPlugin.getPlugin(BoosterPlugin.class);

    /**
     * The decimal point becomes a comma, so 1.5 is stored as "1,5", and stringtoBooster reverses
     * this.
     */
    public static String boostertoString(Booster booster) {
        return booster.getOwner().toString() + ";" +
                booster.getType() + ";" +
                String.valueOf(booster.getMultiplier()).replace(".", ",") + ";" +
                booster.getSeconds();
    }

    /**
     * Expects the owner UUID, type constant name, multiplier and seconds, in that order. For
     * example "<uuid>;EXP;1,5;3600" gives a 1.5x EXP booster for 3600 seconds. Too few parts or an
     * unknown type throws.
     */
    public static Booster stringtoBooster(String text) {
        String[] parts = text.split(";");
        return new Booster(UUID.fromString(parts[0]), BoosterType.valueOf(parts[1]), Double.valueOf(parts[2].replace(",", ".")), Integer.valueOf(parts[3]));
    }
}
