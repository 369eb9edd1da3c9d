// Stand-in for Bukkit's Material: only the item the plug-in makes.
package org.bukkit;

public enum Material {
    SKULL_ITEM
}
