/*
 * Stand-in for Bukkit's OfflinePlayer (stubs/, not the real API).
 */
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
