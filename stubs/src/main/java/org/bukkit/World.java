/*
 * Stand-in for Bukkit's World (stubs/, not the real API): prints what drops in it.
 */
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

    private final Server server;

    public World(Server server) {
        this.server = server;
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        server.print("world", "drops " + item);
    }
}
