// Stand-in for the PermissionsEx plug-in: answers from the groups given to a player on the stand-in server.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import standin.OnlinePlayer;

public class PermissionsEx {
    public static PermissionUser getUser(Player player) {
        return new PermissionUser(((OnlinePlayer) player).groups);
    }
}
