/*
 * Plugin entry point: on enable it stores itself for static access, registers the staff command
 * executor, and makes sure the config holds a Staff-Members list before saving it.
 */
package Main;

import Commands.StaffCMD;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffMain extends JavaPlugin {
    /**
     * Set in onEnable, so getPlugin returns null until the plugin has been enabled.
     */
    private static StaffMain plugin;
    public static StaffMain getPlugin(){
        return plugin;
    }

    public void onEnable(){
        plugin = this;

        System.out.println("Staff Plugin loaded");
        getCommand("staff").setExecutor(new StaffCMD());

        // Default Config
        createDefaults();
    }
    public void onDisable(){

    }

    public void createDefaults() {
        FileConfiguration config = plugin.getConfig();
        config.options().header("\n \n STAFF PLUGIN BY JDOE v1.0 \n \n To add a staff put '- <Name>' under 'Staff-Members:' \n You can add Unlimited Staff Members! \n \n ");
        // Example names are seeded only when the key is missing, so an existing list is never
        // overwritten.
        if (!config.isSet("Staff-Members")) {
            List<String> l = new ArrayList<>();
            l.add("Example1");
            l.add("Example2");
            config.set("Staff-Members", l);
        }
        plugin.saveConfig();
    }
}
