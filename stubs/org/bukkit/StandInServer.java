// Stand-in for a Bukkit server, which can't be had here: it loads the plug-in that plugin.yml on
// the class path names, and runs console lines until "stop" or the end of input (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final PrintStream out;
    private final Sender console;
    private final Map<String, Sender> players = new HashMap<String, Sender>();
    private final Map<Listener, List<Method>> handlers = new LinkedHashMap<Listener, List<Method>>();
    private Map<String, Map<String, Object>> commands;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        new StandInServer(new PrintStream(System.out, true, "UTF-8")).run(System.in);
    }

    public StandInServer(PrintStream out) {
        this.out = out;
        this.console = new Sender("CONSOLE", true);
    }

    /** Enables the plug-in, runs each line of the input, then disables it. */
    public void run(InputStream in) throws Exception {
        Map<String, Object> description;
        try (InputStream yml = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(yml);
        }
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).newInstance();
        plugin.init(this, (String) description.get("name"));
        plugin.onEnable();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split("\\s+");
            if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (words.length == 3 && words[1].equals("breaks")) {
                breakItem(player(words[0]), words[2]);
            } else if (words.length == 3 && words[1].equals("nick")) {
                player(words[0]).displayName = words[2];
            } else if (!words[0].isEmpty()) {
                dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        String name = label.toLowerCase();
        Map<String, Object> command = commands.get(name);
        if (command == null) {
            out.println("Unknown command: " + label);
        } else if (!plugin.onCommand(sender, new Command(name) {
        }, label, args)) {
            sender.sendMessage((String) command.get("usage"));
        }
    }

    private void breakItem(Sender player, String material) {
        try {
            callEvent(new PlayerItemBreakEvent(player, new ItemStack(Material.valueOf(material))));
            out.println(player.getName() + " health: " + player.getHealth());
        } catch (IllegalArgumentException e) {
            out.println("Unknown material: " + material);
        }
    }

    private Sender player(String name) {
        Sender player = players.get(name);
        if (player == null) {
            player = new Sender(name, false);
            players.put(name, player);
        }
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        List<Method> methods = new ArrayList<Method>();
        for (Method method : listener.getClass().getMethods()) {
            // Only public methods are scanned, and the plugin argument is ignored. Bukkit also
            // registers non-public @EventHandler methods and throws when the plug-in is not
            // enabled.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        handlers.put(listener, methods);
    }

    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Listener, List<Method>> entry : handlers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * The console, which has every permission, or a player, who has none; health starts at 20 and,
     * as on a server, can't be set below 0.
     */
    private class Sender implements Player {
        private final String name;
        private String displayName;
        private final boolean allPermissions;
        private double health = 20;

        Sender(String name, boolean allPermissions) {
            this.name = name;
            this.displayName = name;
            this.allPermissions = allPermissions;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return allPermissions;
        }

        @Override
        public double getHealth() {
            return health;
        }

        @Override
        public void setHealth(double health) {
            // Only values below 0 are refused here. Bukkit's setHealth also throws for health
            // above the entity's maximum.
            if (health < 0) {
                throw new IllegalArgumentException("Health must be at least 0, not " + health);
            }
            this.health = health;
        }
    }
}
