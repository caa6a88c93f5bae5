/*
 * Stand-in for Bukkit's EventPriority (stubs/, not the real API).
 */
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
