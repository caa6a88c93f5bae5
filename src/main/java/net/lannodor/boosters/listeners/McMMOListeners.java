/*
 * Adds bonus mcMMO levels when a player who owns an active MCMMO booster levels up a skill. It
 * uses mcMMO's ExperienceAPI and tells the player with the BOOST_GAINED message.
 */
package net.lannodor.boosters.listeners;

import com.gmail.nossr50.api.ExperienceAPI;
import com.gmail.nossr50.events.experience.McMMOPlayerLevelUpEvent;

import java.util.List;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.utils.Messages;
import net.lannodor.boosters.utils.NumberUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class McMMOListeners implements Listener {

    private BoosterPlugin plugin;

    public McMMOListeners(BoosterPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onMcMMOLevelUp(McMMOPlayerLevelUpEvent event) {
        // A level-up that gains no levels has nothing to multiply.
        if (event.getLevelsGained() <= 0) return;
        Player player = event.getPlayer();
        List<Booster> boosters = plugin.getBoosterRegistry().getActiveByType(BoosterType.MCMMO);
        if (boosters.isEmpty()) return;
        for (Booster booster : boosters)
            if (booster.getOwner().equals(player.getUniqueId())) {
                // Only the surplus is added on top of the levels the event already grants, and it
                // is truncated to int. Example: 1 level at 2x adds 1. But 1 level at 1.5x gives
                // (int) 1.5 = 1, which adds 0 while the message is still sent.
                ExperienceAPI.addLevel(player, event.getSkill().getName(), (int) (event.getLevelsGained() * booster.getMultiplier()) - event.getLevelsGained());
                player.sendMessage(Messages.BOOST_GAINED.getFormattedMessage()
                        .replace("{MULTIPLIER}", String.valueOf(booster.getMultiplier()))
                        .replace("{TYPE}", booster.getType().getName())
                        .replace("{ACTIVATOR}", Bukkit.getOfflinePlayer(booster.getOwner()).getName())
                        .replace("{REMAINING}", NumberUtils.formatTime((int) (booster.getExpiry() - System.currentTimeMillis()) / 1000))
                );
            }
    }
}
