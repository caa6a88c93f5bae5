/*
 * Stand-in for Bukkit's scheduler (stubs/, not the real API): repeating tasks, 20 ticks to a
 * second, run by the server's console thread.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(plugin, task, System.currentTimeMillis() + delay * 50, period * 50));
        return tasks.size();
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** Runs each task whose time has come. */
    public void runDueTasks() {
        long now = System.currentTimeMillis();
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= now) {
                task.next = now + task.period;
                task.runnable.run();
            }
        }
    }

    private static final class Task {
        private final Plugin plugin;
        private final Runnable runnable;
        private long next;
        private final long period;

        private Task(Plugin plugin, Runnable runnable, long next, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
