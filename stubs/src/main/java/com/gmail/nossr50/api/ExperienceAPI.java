/*
 * Stand-in for mcMMO's ExperienceAPI (stubs/, not the real plug-in): each player's skill levels,
 * from 0.
 */
package com.gmail.nossr50.api;

import com.gmail.nossr50.datatypes.skills.SkillType;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class ExperienceAPI {

    private static final Map<UUID, Map<SkillType, Integer>> LEVELS = new HashMap<>();

    private static Map<SkillType, Integer> levels(Player player) {
        return LEVELS.computeIfAbsent(player.getUniqueId(), id -> new EnumMap<>(SkillType.class));
    }

    /** The skill is named in any case; an unknown one throws IllegalArgumentException. */
    public static void addLevel(Player player, String skillType, int levels) {
        levels(player).merge(SkillType.valueOf(skillType.toUpperCase()), levels, Integer::sum);
    }

    public static int getLevel(Player player, String skillType) {
        return levels(player).getOrDefault(SkillType.valueOf(skillType.toUpperCase()), 0);
    }
}
