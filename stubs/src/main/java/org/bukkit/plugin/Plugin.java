// Stand-in for Bukkit's Plugin, the type PluginManager.getPlugin returns.
package org.bukkit.plugin;

public interface Plugin {
}
