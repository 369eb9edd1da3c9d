// Stand-in for Bukkit's SkullType: only the player head.
package org.bukkit;

public enum SkullType {
    PLAYER
}
