/*
 * Stand-in for Bukkit's interact Action (stubs/, not the real API).
 */
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
