/*
 * Handles the /staff command: with no arguments it prints help, and otherwise the first argument
 * picks all, online, gui, add or remove, matched without regard to case. Each call starts from the
 * staff name list that Manager rereads from the plugin config. It asks Manager for every member's
 * status and, only for members reported online, their rank. The gui branch turns the list into a
 * chest of heads sized by Manager.invSize, while add and remove change the list and write it back
 * to the config file.
 */
package Commands;

import Main.Manager;
import Main.StaffMain;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class StaffCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Read fresh from the config file on every command, so hand edits to the file show up
        // without a restart; the add and remove branches change this same list before saving it.
        List<String> staffs = Manager.getStaffs();

        // /staff
        if (args.length == 0) {
            sender.sendMessage("§b§m+----§f§m-----§8§l§m[§b§m-§r §f§lStaff §b§m-§8§l§m]§f§m-----§b§m----+");
            sender.sendMessage(" ");
            sender.sendMessage(" §3» §b/Staff All §7- §fTo list all staff members");
            sender.sendMessage(" §3» §b/Staff Online §7- §fTo list all online staff members");
            sender.sendMessage(" §3» §b/Staff Gui §7- §fTo open a gui with all staff members");
            sender.sendMessage("     §7(Takes a bit to load!)");

            // Admin Help
            if (sender.hasPermission("staff.admin")) {
                sender.sendMessage(" ");
                sender.sendMessage("       §f§o Admin Help");

                sender.sendMessage(
                        " §4» §c/Staff Add <Player> §7- §fTo add a player to the staff members");

                sender.sendMessage(
                        " §4» §c/Staff Remove <Player> §7- §fTo remove a player to the staff members");
            }
            sender.sendMessage(" ");

            sender.sendMessage("§b§m+----------------------------+");
            return true;
        }

        else if (args.length > 0) {
            // /staff all

            if (args[0].equalsIgnoreCase("all")) {
                sender.sendMessage("§b§m+----§f§m-----§8§l§m[§b§m-§r §f§lStaff §b§m-§8§l§m]§f§m-----§b§m----+");
                sender.sendMessage("§7This server has §n" + staffs.size() + "§7 staff members.");
                sender.sendMessage(" ");

                // Members are listed in config order, one line per stored name, and every entry
                // shows a status whether or not the player is connected.
                for (int i = 0; i < staffs.size(); i++) {
                    String name = staffs.get(i);
                    Player player = Bukkit.getPlayer(name);
                    String online = Manager.online(name);

                    String rank;
                    // A rank lookup needs a live Player, so it only runs when online() reports the
                    // member online; offline and vanished members show Unknown instead, and
                    // getPlayer returns null for a player who is not connected.
                    if (online.equalsIgnoreCase("§aOnline")) {
                        rank = Manager.getPlayerRank(player);
                    } else {
                        rank = "§7Unknown";
                    }

                    String msg = " §3» §b" + name + " §8(§7" + rank + "§8) §8(§a" + online + "§8)";
                    sender.sendMessage(msg);
                }

                sender.sendMessage(" ");
                sender.sendMessage("§b§m+----------------------------+");
                return true;

            } else if (args[0].equalsIgnoreCase("online")) {
                // The list is walked twice so that the online count can go in the header before
                // any names are printed.
                int count = 0;

                for (int i = 0; i < staffs.size(); i++) {
                    if (Manager.online(staffs.get(i)) == "§aOnline") {
                        count++;
                    }
                }

                sender.sendMessage("§b§m+----§f§m-----§8§l§m[§b§m-§r §f§lStaff §b§m-§8§l§m]§f§m-----§b§m----+");
                sender.sendMessage("§7There are currently §n" + count + "§7 Staff members online.");
                sender.sendMessage(" ");

                for (int i = 0; i < staffs.size(); i++) {

                    String name = staffs.get(i);

                    // Only names reported online are printed here, so vanished staff stay out of
                    // this list as well as out of the count.
                    if (Manager.online(name) == "§aOnline") {
                        Player player = Bukkit.getPlayer(name);
                        String rank = Manager.getPlayerRank(player);

                        String msg = " §3» §b" + name + " §8(§7" + rank + "§8)";
                        sender.sendMessage(msg);
                    }
                }
                sender.sendMessage(" ");
                sender.sendMessage("§b§m+----------------------------+");
                return true;

            } else if (args[0].equalsIgnoreCase("gui")) {
                // Only a player has a screen to open the chest on.
                if (!(sender instanceof Player)) {
                    sender.sendMessage("§cOnly players can open the gui!");
                    return true;
                }
                // invSize gives 9, 18 or 27 slots, and each member goes in the slot matching their
                // list index; members past the last slot are left out.
                Inventory Inv = Bukkit.createInventory(null, Manager.invSize(staffs), "§4Staff Members");
                String rank;
                String online;
                sender.sendMessage("§7Loading Staff Members ...");

                // Example: with 30 names invSize gives 27 slots, so the loop stops after index 26
                // and the last three names get no head.
                for (int i = 0; i < staffs.size() && i < Inv.getSize(); i++) {

                    String name = staffs.get(i);
                    online = Manager.online(name);

                    if (online.equalsIgnoreCase("§aOnline")) {
                        Player player = Bukkit.getPlayer(name);
                        rank = Manager.getPlayerRank(player);
                    } else {
                        rank = "§7Unknown";
                    }

                    // Each head carries the name and the rank chosen above, while StaffHead works
                    // out the status line on its own.
                    Inv.setItem(i, Manager.StaffHead(name, rank));
                }

                ((Player) sender).openInventory(Inv);

                sender.sendMessage("§7Staff Members successfully loaded!");
                return true;
            }

            // /staff add
            else if (args[0].equalsIgnoreCase("add")) {
                // Without staff.admin the branch only reports the missing permission and leaves
                // the config untouched.
                if (sender.hasPermission("staff.admin")) {
                    if (args.length < 2) {
                        sender.sendMessage("§cUsage: /Staff Add <Player>");
                        return true;
                    }
                    // Reloading first means the config object freshly read from disk is the one
                    // that receives the list and gets saved.
                    StaffMain.getPlugin().reloadConfig();
                    FileConfiguration config = StaffMain.getPlugin().getConfig();

                    // No duplicate check is made, so adding a name already on the list stores it
                    // twice; names are kept exactly as typed.
                    staffs.add(args[1]);
                    config.set("Staff-Members", staffs);

                    StaffMain.getPlugin().saveConfig();
                    sender.sendMessage("§b§l[!] §bYou successfully added the player " + args[1] + " to the Staff-List!");

                } else {
                    sender.sendMessage("§cNo permissions");
                }
                return true;

                // /staff remove
            } else if (args[0].equalsIgnoreCase("remove")) {
                if (sender.hasPermission("staff.admin")) {
                    if (args.length < 2) {
                        sender.sendMessage("§cUsage: /Staff Remove <Player>");
                        return true;
                    }

                    StaffMain.getPlugin().reloadConfig();
                    FileConfiguration config = StaffMain.getPlugin().getConfig();

                    // List.remove(Object) drops only the first exact, case-sensitive match; if the
                    // name is absent the list is saved unchanged and the success message is still
                    // sent.
                    staffs.remove(args[1]);
                    config.set("Staff-Members", staffs);

                    StaffMain.getPlugin().saveConfig();
                    sender.sendMessage("§b§l[!] §bYou successfully removed the player " + args[1] + " from the Staff-List!");
                } else {
                    sender.sendMessage("§cNo permissions");
                }
                return true;
            }
        }
        // An unknown subcommand gets the usage.
        return false;
    }
}
