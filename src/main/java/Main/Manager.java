/*
 * Static helpers for the staff command: reading the staff list from the plugin config, deciding a
 * player's visible status through the Essentials vanish list, mapping PermissionsEx groups to a
 * rank label, building a player-head item, and choosing a chest size. No helper keeps state, so
 * the status and the list are worked out again on every call.
 */
package Main;

import com.earth2me.essentials.Essentials;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Manager {

    /**
     * Returns the Online string only when the named player is connected and their name is not in
     * the Essentials vanished list; an offline or a vanished player both yield Offline. Needs the
     * Essentials plugin to be loaded, and the vanish check compares names exactly.
     */
    public static String online(String playerName) {

        // Vanish Detection
        Essentials ess = ((Essentials) Bukkit.getPluginManager().getPlugin("Essentials"));
        List<String> vanished = ess.getVanishedPlayers();

        String online;
        if (Bukkit.getOfflinePlayer(playerName).isOnline() && !vanished.contains(playerName)) {
            online = "§aOnline";
        } else if (!Bukkit.getOfflinePlayer(playerName).isOnline()) {
            online = "§cOffline";
        } else {
            online = "§cOffline";
        }
        return online;
    }

    /**
     * Checks groups in a fixed order and returns the first match, so a player in both Admin and
     * Head-Admin gets Admin because Admin is tested earlier; no match gives Unknown. The player
     * must be non-null, which the command ensures by calling this only for online members.
     */
    public static String getPlayerRank(Player player) {
        String rank = "";
        // Ranks
        if (PermissionsEx.getUser(player).inGroup("Owner")) {
            rank = "Owner";

        } else if (PermissionsEx.getUser(player).inGroup("Admin")) {
            rank = "Admin";

        } else if (PermissionsEx.getUser(player).inGroup("Dev")) {
            rank = "Developer";

        } else if (PermissionsEx.getUser(player).inGroup("Mod")) {
            rank = "Mod";

        } else if (PermissionsEx.getUser(player).inGroup("Helper")) {
            rank = "Helper";

        } else if (PermissionsEx.getUser(player).inGroup("Bedrock")) {
            rank = "Bedrock";

        } else if (PermissionsEx.getUser(player).inGroup("Obsidian")) {
            rank = "Obsidian";
        } else if (PermissionsEx.getUser(player).inGroup("Emerald")) {
            rank = "Emerald";
        } else if (PermissionsEx.getUser(player).inGroup("Diamond")) {
            rank = "Diamond";
        } else if (PermissionsEx.getUser(player).inGroup("Gold")) {
            rank = "Gold";

        } else if (PermissionsEx.getUser(player).inGroup("Iron")) {
            rank = "Iron";

        } else if (PermissionsEx.getUser(player).inGroup("Member")) {
            rank = "Member";

        } else if (PermissionsEx.getUser(player).inGroup("Friend")) {
            rank = "Friend";

        } else if (PermissionsEx.getUser(player).inGroup("Youtube")) {
            rank = "YouTuber";

        } else if (PermissionsEx.getUser(player).inGroup("Head-Admin")) {
            rank = "Head-Admin";

        } else if (PermissionsEx.getUser(player).inGroup("Co-Owner")) {
            rank = "Co-Owner";

        } else if (PermissionsEx.getUser(player).inGroup("Manager")) {
            rank = "Manager";

        } else if (PermissionsEx.getUser(player).inGroup("SrMod")) {
            rank = "Sr.Mod";

        } else {
            rank = "Unknown";
        }

        return rank;
    }

    /**
     * Builds one player-skull item owned by the given name, with a fixed display name and four
     * lore lines: the name, the given rank, a blank spacer, and the status worked out the same way
     * as in online().
     */
    public static ItemStack StaffHead(String playerName, String Rank) {

        // Vanish Detection
        Essentials ess = ((Essentials) Bukkit.getPluginManager().getPlugin("Essentials"));
        List<String> vanished = ess.getVanishedPlayers();

        String online;
        if (Bukkit.getOfflinePlayer(playerName).isOnline() && !vanished.contains(playerName)) {
            online = "§aOnline";
        } else if (!Bukkit.getOfflinePlayer(playerName).isOnline()) {
            online = "§cOffline";
        } else {
            online = "§cOffline";
        }

        ArrayList<String> lore = new ArrayList<>();
        ItemStack i = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta m = (SkullMeta) i.getItemMeta();

        m.setDisplayName("§6Staff");
        m.setOwner(playerName);

        lore.add("§7IGN §8§l» §c" + playerName);
        lore.add("§7Rank §8§l» §c" + Rank);
        lore.add(" ");
        lore.add(online);

        i.setItemMeta(m);

        m.setLore(lore);

        if (lore.size() > 5) {
            lore.remove(5);
        }

        i.setItemMeta(m);
        m.setLore(lore);

        return i;
    }

    @SuppressWarnings("unchecked")
    public static List<String> getStaffs() {
        StaffMain.getPlugin().reloadConfig();
        FileConfiguration config = StaffMain.getPlugin().getConfig();
        // Returns null when Staff-Members is absent, which createDefaults in StaffMain prevents at
        // enable time by seeding the key.
        List<String> staffs = (List<String>) config.getList("Staff-Members");
        return staffs;
    }

    /**
     * Rounds the member count up to whole chest rows, capped at three: 5 names give 9 slots, 12
     * give 18, and 19 or more give 27.
     */
    public static int invSize(List<String> staffs) {
        int i = 9;

        if (staffs.size() <= 9) {
            i = 9;
        } else if (staffs.size() > 9 && staffs.size() <= 18) {
            i = 18;
        } else if (staffs.size() > 18) {
            i = 27;
        }

        return i;
    }
}
