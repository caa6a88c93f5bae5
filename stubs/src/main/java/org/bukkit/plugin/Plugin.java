/*
 * Stand-in for Bukkit's Plugin (stubs/, not the real API).
 */
package org.bukkit.plugin;

public interface Plugin {
}
