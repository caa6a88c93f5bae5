/*
 * Stand-in for Bukkit's PlayerInteractEvent (stubs/, not the real API): a player's click with the
 * item in hand.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {

    private final Player player;
    private final Action action;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, Action action) {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
