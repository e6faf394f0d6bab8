// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerItemBreakEvent extends Event {
    private final Player player;
    private final ItemStack brokenItem;

    public PlayerItemBreakEvent(Player player, ItemStack brokenItem) {
        this.player = player;
        this.brokenItem = brokenItem;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getBrokenItem() {
        return brokenItem;
    }
}
