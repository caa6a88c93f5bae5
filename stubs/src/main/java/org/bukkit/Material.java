/*
 * Stand-in for Bukkit's Material (stubs/, not the real API): the 1.8 names that config.yml and
 * the tests use.
 */
package org.bukkit;

public enum Material {
    AIR, BONE, DIAMOND_PICKAXE, EMERALD, EXP_BOTTLE, ROTTEN_FLESH, STAINED_GLASS_PANE, WOOL;

    /** Null when no material has that name. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
