// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Bukkit's Player also extends HumanEntity; this stub keeps only these members.
 */
public interface Player extends OfflinePlayer, CommandSender {
    InventoryView openInventory(Inventory inventory);
}
