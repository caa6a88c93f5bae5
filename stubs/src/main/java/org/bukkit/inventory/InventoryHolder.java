/*
 * Stand-in for Bukkit's InventoryHolder (stubs/, not the real API).
 */
package org.bukkit.inventory;

public interface InventoryHolder {
}
