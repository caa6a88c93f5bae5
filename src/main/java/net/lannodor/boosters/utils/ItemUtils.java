/*
 * Builds a one-item stack of a material and data value; setTitle colours the name through
 * StringUtils and stores it in the meta, returning the builder for chaining, and build returns
 * that same stack.
 */
package net.lannodor.boosters.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a single item step by step.
 */
public class ItemUtils {

    private final ItemStack item;

    public ItemUtils(Material material, short data) {
        this.item = new ItemStack(material, 1, data);
    }

    public ItemUtils setTitle(String title) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(StringUtils.translateColors(title));
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item;
    }
}
