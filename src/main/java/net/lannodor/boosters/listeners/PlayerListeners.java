/*
 * Turns a right-click with a booster item into an active booster. The held item is matched against
 * the booster types, and the registry is checked so a player runs only one booster of each type at
 * a time. Only after that is the item taken, its multiplier and duration read, and a new Booster
 * registered and announced.
 */
package net.lannodor.boosters.listeners;

import net.lannodor.boosters.BoosterPlugin;
import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.items.BoosterItem;
import net.lannodor.boosters.utils.Messages;
import net.lannodor.boosters.utils.NumberUtils;
import net.lannodor.boosters.utils.StringUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListeners implements Listener {

    private BoosterPlugin plugin;

    public PlayerListeners(BoosterPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = BoosterItem.getItemInHand(player);
        if (event.getAction() != Action.RIGHT_CLICK_AIR
                && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (item == null || item.getType() == Material.AIR)
            return;
        // An item without a display name and lore cannot be a booster item, so this check avoids
        // calling BoosterItem.matches for ordinary items.
        if (!(item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().hasLore())) return;
        if (!(BoosterItem.matches(item, BoosterType.EXP) || BoosterItem.matches(item, BoosterType.SELL) || BoosterItem.matches(item, BoosterType.MCMMO) || BoosterItem.matches(item, BoosterType.MOBDROP)))
            return;
        // When an item matches several types, the first in the order EXP, SELL, MCMMO, MOBDROP
        // wins, the same order as the check above.
        BoosterType type = BoosterItem.matches(item, BoosterType.EXP) ? BoosterType.EXP : (BoosterItem.matches(item, BoosterType.SELL) ? BoosterType.SELL : (BoosterItem.matches(item, BoosterType.MCMMO) ? BoosterType.MCMMO : BoosterType.MOBDROP));
        if (plugin.getBoosterRegistry().getActiveByUUID(type, player.getUniqueId()) != null) {
            player.sendMessage(Messages.ALREADY_ACTIVE.getFormattedMessage());
            StringUtils.playSoundFromString(player, "click-already-active");
            // Cancelling stops the click from also using or placing the held item.
            event.setCancelled(true);
            return;
        }
        // If the item cannot be removed, no booster starts and the event is left uncancelled.
        if (!BoosterItem.remove(player)) return;
        double multiplier = BoosterItem.getMultiplier(type, item);
        // parseTime gives seconds. For example "1h 30m" gives 5400, which formatTime shows again
        // as "1h 30m".
        int duration = NumberUtils.parseTime(BoosterItem.getDuration(type, item));
        plugin.getBoosterRegistry().addBooster(new Booster(player.getUniqueId(), type, multiplier, duration));
        StringUtils.playSoundFromString(player, "click-started");
        player.sendMessage(Messages.BOOSTER_STARTED.getFormattedMessage()
                .replace("{ACTIVATOR}", player.getName())
                .replace("{MULTIPLIER}", String.valueOf(multiplier))
                .replace("{TYPE}", type.getName())
                .replace("{REMAINING}", NumberUtils.formatTime(duration))
        );
        event.setCancelled(true);
    }

}
