/*
 * Multiplies the experience a mob drops when its killer owns an active EXP booster. Then it sends
 * that player the BOOST_GAINED message with the multiplier, type, owner name and remaining time.
 */
package net.lannodor.boosters.listeners;

import java.util.List;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.utils.Messages;
import net.lannodor.boosters.utils.NumberUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class ExperienceListeners implements Listener {

    private BoosterPlugin plugin;

    public ExperienceListeners(BoosterPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDeath(EntityDeathEvent event) {
        // Deaths that drop no experience are skipped, so no message is sent for them.
        if (event.getDroppedExp() <= 0) return;
        LivingEntity entity = event.getEntity();
        if (!(entity == null || entity.getKiller() == null)) {
            Player player = entity.getKiller();
            List<Booster> boosters = plugin.getBoosterRegistry().getActiveByType(BoosterType.EXP);
            if (boosters.isEmpty()) return;
            for (Booster booster : boosters) {
                if (booster.getOwner().equals(player.getUniqueId())) {
                    // The product is truncated to int and written back to the event. Example: a
                    // 1.5x booster on 5 exp gives (int) 7.5 = 7. If more than one matching booster
                    // is returned, the multipliers compound: 10 exp with two 2x boosters becomes
                    // 20, then 40.
                    event.setDroppedExp((int) (event.getDroppedExp() * booster.getMultiplier()));
                    player.sendMessage(Messages.BOOST_GAINED.getFormattedMessage()
                            .replace("{MULTIPLIER}", String.valueOf(booster.getMultiplier()))
                            .replace("{TYPE}", booster.getType().getName())
                            .replace("{ACTIVATOR}", Bukkit.getOfflinePlayer(booster.getOwner()).getName())
                            .replace("{REMAINING}", NumberUtils.formatTime((int) (booster.getExpiry() - System.currentTimeMillis()) / 1000))
                    );
                }
            }
        }
    }
}
