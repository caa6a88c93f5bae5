/*
 * Runs the booster plug-in on a Bukkit server. onEnable loads the config and messages, restores
 * the boosters saved in data.yml into the shared registry, and registers the command, listeners
 * and placeholder hook. It then starts a repeating task that removes run-out boosters and tells
 * their online owners. onDisable writes each still-active booster back to data.yml as text. Other
 * classes reach the registry and the loaded messages through the static instance, which onEnable
 * sets first.
 */
package net.lannodor.boosters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import net.lannodor.boosters.boosters.Booster;
import net.lannodor.boosters.boosters.BoosterRegistry;
import net.lannodor.boosters.boosters.BoosterType;
import net.lannodor.boosters.commands.BoosterCommand;
import net.lannodor.boosters.hooks.PlaceholderAPI;
import net.lannodor.boosters.listeners.DropListeners;
import net.lannodor.boosters.listeners.ExperienceListeners;
import net.lannodor.boosters.listeners.McMMOListeners;
import net.lannodor.boosters.listeners.PlayerListeners;
import net.lannodor.boosters.utils.Messages;
import net.lannodor.boosters.utils.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BoosterPlugin extends JavaPlugin {

	private static BoosterPlugin instance;

	private final BoosterRegistry boosterRegistry = new BoosterRegistry();
	private FileConfiguration messages;

	public static BoosterPlugin getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set before any other step, since BoosterAPI reaches the registry only through
		// getInstance.
		instance = this;
		saveDefaultConfig();
		reloadMessages();
		// Boosters saved at the last stop go on with the seconds they had left.
		for (String text : YamlConfiguration.loadConfiguration(getFile("data.yml")).getStringList("boosters")) {
			boosterRegistry.addBooster(StringUtils.stringtoBooster(text));
		}
		getCommand("booster").setExecutor(new BoosterCommand(this));
		PluginManager manager = getServer().getPluginManager();
		manager.registerEvents(new PlayerListeners(this), this);
		manager.registerEvents(new ExperienceListeners(this), this);
		manager.registerEvents(new DropListeners(this), this);
		manager.registerEvents(new McMMOListeners(this), this);
		new PlaceholderAPI(this);
		// Runs expireBoosters on the main thread after 20 ticks and then every 20 ticks, about
		// once a second at the usual 20 ticks per second.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, this::expireBoosters, 20L, 20L);
	}

	@Override
	public void onDisable() {
		// Only boosters whose expiry is still ahead are saved, type by type in enum order; run-out
		// ones that removeExpired has not yet taken are dropped here.
		List<String> running = new ArrayList<>();
		for (BoosterType type : BoosterType.values()) {
			for (Booster booster : boosterRegistry.getActiveByType(type)) {
				running.add(StringUtils.boostertoString(booster));
			}
		}
		// A fresh YamlConfiguration, so data.yml is rewritten as a whole and holds only the
		// boosters list.
		FileConfiguration data = new YamlConfiguration();
		data.set("boosters", running);
		save(data, "data.yml");
	}

	/**
	 * Drops the boosters that have run out and tells their owners who are online.
	 */
	private void expireBoosters() {
		// removeExpired takes each booster out of the registry before it is returned, so a run-out
		// booster is announced at most once.
		for (Booster booster : boosterRegistry.removeExpired()) {
			Player owner = Bukkit.getPlayer(booster.getOwner());
			// Bukkit.getPlayer gives null for an owner who is offline; that owner is not told, but
			// the booster is removed all the same.
			if (owner != null) {
				owner.sendMessage(Messages.BOOSTER_EXPIRED.getFormattedMessage().replace("{TYPE}", booster.getType().getName()));
			}
		}
	}

	public BoosterRegistry getBoosterRegistry() {
		return boosterRegistry;
	}

	public FileConfiguration getMessages() {
		return messages;
	}

	public void saveMessages() {
		save(messages, "messages.yml");
	}

	public void reloadMessages() {
		messages = YamlConfiguration.loadConfiguration(getFile("messages.yml"));
		Messages.load();
	}

	private File getFile(String name) {
		return new File(getDataFolder(), name);
	}

	private void save(FileConfiguration config, String name) {
		// A failed write is logged, not thrown, so onDisable and saveMessages finish normally.
		try {
			config.save(getFile(name));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save " + name, e);
		}
	}

}
