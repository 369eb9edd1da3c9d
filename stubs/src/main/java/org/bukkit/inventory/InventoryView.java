// Stand-in for Bukkit's InventoryView, the return type of Player.openInventory.
package org.bukkit.inventory;

public abstract class InventoryView {
}
