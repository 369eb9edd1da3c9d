// Stand-in for a player online on the stand-in server: what it is sent goes to standard output.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class OnlinePlayer implements Player {
    private final String name;
    boolean op;
    public final Set<String> groups = new HashSet<>();

    OnlinePlayer(String name) {
        this.name = name;
    }

    public boolean isOnline() {
        return true;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    // No plug-in declares staff.admin, so as on a server only an op has it.
    public boolean hasPermission(String permission) {
        return op;
    }

    public InventoryView openInventory(Inventory inventory) {
        Chest chest = (Chest) inventory;
        System.out.println(name + " opens " + chest.title + " with " + chest.slots.length + " slots");
        for (int i = 0; i < chest.slots.length; i++) {
            if (chest.slots[i] != null) {
                System.out.println(name + " sees in slot " + i + ": " + chest.slots[i].getItemMeta());
            }
        }
        return null;
    }
}
