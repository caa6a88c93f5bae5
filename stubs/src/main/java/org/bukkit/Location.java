/*
 * Stand-in for Bukkit's Location (stubs/, not the real API): a place in the stand-in world.
 */
package org.bukkit;

public class Location {
}
