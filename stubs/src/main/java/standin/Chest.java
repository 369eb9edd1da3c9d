// Stand-in for a server's inventory: a title and a fixed number of slots.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Chest implements Inventory {
    final String title;
    final ItemStack[] slots;

    public Chest(int size, String title) {
        this.title = title;
        slots = new ItemStack[size];
    }

    public int getSize() {
        return slots.length;
    }

    // A slot past the end throws, as a server's inventory does.
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }
}
