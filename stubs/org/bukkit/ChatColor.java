// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
    YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
