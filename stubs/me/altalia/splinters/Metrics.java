// Stand-in for the plug-in-statistics client, whose statistics server can't be reached from here:
// it sends nothing.
package me.altalia.splinters;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
    public Metrics(Plugin plugin) throws IOException {
    }

    public void start() {
    }
}
