/*
 * Gives a killer extra copies of a mob's drops while they own an active MOBDROP booster. For each
 * such booster it drops the surplus items next to the body and sends the BOOST_GAINED message.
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
import org.bukkit.inventory.ItemStack;

public class DropListeners implements Listener {

    private BoosterPlugin plugin;

    public DropListeners(BoosterPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority means this sees the drop list left by lower-priority listeners, and
     * cancelled deaths are skipped.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDeath(EntityDeathEvent event) {
        if (event.getDrops().isEmpty())
            return;
        LivingEntity entity = event.getEntity();
        // Only deaths credited to a player are boosted.
        if (!(entity == null || entity.getKiller() == null)) {
            Player player = entity.getKiller();
            List<Booster> boosters = plugin.getBoosterRegistry().getActiveByType(BoosterType.MOBDROP);
            if (boosters.isEmpty()) return;
            for (Booster booster : boosters) {
                if (booster.getOwner().equals(player.getUniqueId())) {
                    // Only the surplus is spawned, and the drop list itself is not changed. So if
                    // more than one matching booster is returned, each adds its surplus from the
                    // same base. Example: 3 items at 1.5x gives (int) 4.5 = 4, which drops 1 extra
                    // item. At 1.2x, (int) 3.6 = 3 is not greater than 3, so nothing extra drops.
                    for (ItemStack item : event.getDrops())
                        if ((int) (item.getAmount() * booster.getMultiplier()) > item.getAmount())
                            player.getWorld().dropItemNaturally(entity.getLocation(), new ItemStack(item.getType(), (int) (item.getAmount() * booster.getMultiplier()) - item.getAmount(), item.getDurability()));
                    // The millisecond difference is cast to int before dividing by 1000, and
                    // formatTime gets whole seconds.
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
