// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getDisplayName();

    double getHealth();

    void setHealth(double health);
}
