/*
 * Stand-in for mcMMO's SkillType (stubs/, not the real plug-in): the skills and their shown names.
 */
package com.gmail.nossr50.datatypes.skills;

public enum SkillType {
    ACROBATICS, ALCHEMY, ARCHERY, AXES, EXCAVATION, FISHING, HERBALISM, MINING, REPAIR, SALVAGE, SMELTING, SWORDS, TAMING,
    UNARMED, WOODCUTTING;

    /** The name capitalised, e.g. Mining. */
    public String getName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }
}
