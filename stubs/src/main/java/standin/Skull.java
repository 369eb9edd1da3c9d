// Stand-in for a server's skull meta: what the plug-in sets on a head, shown when an inventory is opened.
package standin;

import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class Skull implements SkullMeta {
    private String displayName;
    private String owner;
    private List<String> lore;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public String toString() {
        return displayName + ", skull of " + owner + ", lore " + lore;
    }
}
