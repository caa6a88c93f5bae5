/*
 * Stand-in for Bukkit's LivingEntity (stubs/, not the real API): a mob and the player who
 * killed it.
 */
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity {

    private final Player killer;
    private final Location location;

    public LivingEntity(Player killer, Location location) {
        this.killer = killer;
        this.location = location;
    }

    public Player getKiller() {
        return killer;
    }

    public Location getLocation() {
        return location;
    }
}
