// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before onEnable; name is plugin.yml's. */
    public final void init(Server server, String name) {
        this.server = server;
        this.dataFolder = new File("plugins", name);
    }

    public Server getServer() {
        return server;
    }

    /** plugins/<name>/config.yml, over the config.yml bundled with the plug-in as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration() {
            };
            File file = new File(dataFolder, "config.yml");
            try {
                config.load(getClass().getClassLoader().getResourceAsStream("config.yml"), true);
                if (file.exists()) {
                    config.load(new FileInputStream(file), false);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
