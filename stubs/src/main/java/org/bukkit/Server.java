/*
 * Stand-in for a Bukkit server (stubs/, not the real server): loads the plug-in that plugin.yml
 * names, keeps its players, commands, listeners and repeating tasks, and reads console words from
 * standard input, one a line (see README). Colour codes are taken out of all it prints.
 */
package org.bukkit;

import com.gmail.nossr50.api.ExperienceAPI;
import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.events.experience.McMMOPlayerLevelUpEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File pluginsFolder;
    private final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World(this);
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "console";
        }

        public void sendMessage(String message) {
            print("console", message);
        }

        public boolean hasPermission(String permission) {
            // Every permission is granted here; on a Bukkit server the console counts as an
            // operator, so a permission whose default is false is still refused.
            return true;
        }
    };
    private JavaPlugin plugin;

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
    }

    /** Starts the server in the working folder and reads console words until stop or the end of input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), System.out);
        server.start();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null;) lines.add(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        // Repeating tasks advance only when runDueTasks is called, here about every 50 ms between
        // lines, whereas a Bukkit server ticks its scheduler twenty times a second by itself.
        for (String line; !"stop".equals(line = lines.poll(50, TimeUnit.MILLISECONDS));) {
            try {
                server.scheduler.runDueTasks();
                if (line != null && !line.trim().isEmpty()) server.line(line.trim());
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        server.stop();
    }

    /** Loads the plug-in as a server does: plugin.yml's main class, its data folder, then onEnable. */
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : entries.entrySet()) {
            commands.put(entry.getKey(), new Command(entry.getKey(), String.valueOf(entry.getValue().get("usage"))));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        print("server", description.get("name") + " enabled");
    }

    public void stop() {
        plugin.onDisable();
        scheduler.cancelTasks(plugin);
        print("server", "stopped");
    }

    /** Runs the tasks that fall due in the next milliseconds, as the idle console does. */
    public void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            scheduler.runDueTasks();
        }
    }

    /** Carries out one console word (see README). */
    public void line(String line) {
        String[] word = line.split(" +");
        switch (word[0]) {
            case "join":
                players.putIfAbsent(word[1].toLowerCase(), new Player(this, word[1]));
                print("server", word[1] + " joined");
                break;
            case "op":
                player(word[1]).setOp(true);
                break;
            case "as":
                dispatch(player(word[1]), line.split(" +", 3)[2]);
                break;
            case "click":
                pluginManager.callEvent(new PlayerInteractEvent(player(word[1]), Action.RIGHT_CLICK_AIR));
                break;
            case "kill":
                List<ItemStack> drops = new ArrayList<>();
                for (String drop : Arrays.copyOfRange(word, 3, word.length)) {
                    String[] part = drop.split(":");
                    drops.add(new ItemStack(Material.valueOf(part[0].toUpperCase()), Integer.parseInt(part[1]), part.length > 2 ? Short.parseShort(part[2]) : 0));
                }
                Player killer = player(word[1]);
                EntityDeathEvent death = pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(killer, killer.getLocation()), drops, Integer.parseInt(word[2])));
                print("world", "drops " + death.getDroppedExp() + " exp");
                for (ItemStack drop : death.getDrops()) print("world", "drops " + drop);
                break;
            case "levelup":
                Player levelled = player(word[1]);
                SkillType skill = SkillType.valueOf(word[2].toUpperCase());
                ExperienceAPI.addLevel(levelled, skill.getName(), Integer.parseInt(word[3]));
                pluginManager.callEvent(new McMMOPlayerLevelUpEvent(levelled, skill, Integer.parseInt(word[3])));
                print("mcMMO", levelled.getName() + "'s " + skill.getName() + " level is " + ExperienceAPI.getLevel(levelled, skill.getName()));
                break;
            case "papi":
                print("papi", EZPlaceholderHook.setPlaceholders(player(word[1]), line.split(" +", 3)[2]));
                break;
            case "inv":
                printSlots(word[1], "inventory", player(word[1]).getInventory());
                break;
            default:
                dispatch(console, line);
        }
    }

    /** Looks the command up in plugin.yml's commands and runs it for the sender. */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] word = commandLine.split(" +");
        Command command = commands.get(word[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        command.execute(sender, word[0], Arrays.copyOfRange(word, 1, word.length));
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) throw new IllegalArgumentException("No player " + name + " is online");
        return player;
    }

    public void print(String who, String text) {
        for (String part : text.split("\n")) out.println("[" + who + "] " + ChatColor.stripColor(part));
    }

    public void printSlots(String who, String title, Inventory inventory) {
        print(who, title);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) print(who, "  slot " + slot + ": " + inventory.getItem(slot));
        }
    }

    public String getVersion() {
        // A fixed text in this stub; a Bukkit server reports its own build and game version.
        return "stand-in (MC: 1.8.8)";
    }

    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, is found here; a Bukkit server's getPlayer also
        // returns the closest online player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    public Player getPlayer(UUID id) {
        for (Player player : players.values()) {
            if (player.getUniqueId().equals(id)) return player;
        }
        return null;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld() {
        return world;
    }
}
