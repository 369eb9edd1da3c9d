// Stand-in for the server console as a command sender: not a player, and it holds every permission.
package standin;

import org.bukkit.command.CommandSender;

public class Console implements CommandSender {
    public void sendMessage(String message) {
        System.out.println("console: " + message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
