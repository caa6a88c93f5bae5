/*
 * Stand-in for Bukkit's Sound (stubs/, not the real API): the 1.8 names that config.yml uses.
 */
package org.bukkit;

public enum Sound {
    LEVEL_UP, VILLAGER_NO
}
