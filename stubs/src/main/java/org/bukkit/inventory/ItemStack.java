// Stand-in for Bukkit's ItemStack: a skull and the meta set on it.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.Skull;

public class ItemStack {
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        // SKULL_ITEM is the only material, and a skull carries a SkullMeta.
        meta = new Skull();
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
