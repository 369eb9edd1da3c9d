// Stand-in for Bukkit's static API, answered by the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.Chest;
import standin.Server;

public final class Bukkit {
    // Set by the stand-in server when it starts, as a real server sets itself here.
    public static Server server;

    public static Player getPlayer(String name) {
        return server.players.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayer(name);
        return player != null ? player : () -> false;
    }

    public static PluginManager getPluginManager() {
        return name -> name.equals("Essentials") ? server.essentials : null;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Chest(size, title);
    }
}
