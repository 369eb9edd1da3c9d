// Stand-in for PermissionsEx's PermissionUser: a player's groups.
package ru.tehkode.permissions;

import java.util.Set;

public class PermissionUser {
    private final Set<String> groups;

    public PermissionUser(Set<String> groups) {
        this.groups = groups;
    }

    public boolean inGroup(String group) {
        return groups.contains(group);
    }
}
