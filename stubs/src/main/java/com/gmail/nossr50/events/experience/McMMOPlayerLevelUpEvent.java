/*
 * Stand-in for mcMMO's level-up event (stubs/, not the real plug-in): fired after a skill has
 * risen.
 */
package com.gmail.nossr50.events.experience;

import com.gmail.nossr50.datatypes.skills.SkillType;

import org.bukkit.entity.Player;

public class McMMOPlayerLevelUpEvent {

    private final Player player;
    private final SkillType skill;
    private final int levelsGained;

    public McMMOPlayerLevelUpEvent(Player player, SkillType skill, int levelsGained) {
        this.player = player;
        this.skill = skill;
        this.levelsGained = levelsGained;
    }

    public Player getPlayer() {
        return player;
    }

    public SkillType getSkill() {
        return skill;
    }

    public int getLevelsGained() {
        return levelsGained;
    }
}
