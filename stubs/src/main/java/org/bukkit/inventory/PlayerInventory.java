/*
 * Stand-in for Bukkit's PlayerInventory (stubs/, not the real API): 36 slots, the hand holding
 * slot 0.
 */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super("inventory", 36);
    }

    /** The live stack in hand, or null. */
    public ItemStack getItemInHand() {
        return getItem(0);
    }

    public void setItemInHand(ItemStack item) {
        setItem(0, item);
    }
}
