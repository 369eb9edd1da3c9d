// Stand-in for the Bukkit server that hosts the plug-in: loads it from its jar, enables it and
// plays the lines typed on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.earth2me.essentials.Essentials;

public class Server {
    public final Map<String, OnlinePlayer> players = new HashMap<>();
    public final Essentials essentials = new Essentials();
    private final JavaPlugin plugin;

    // pluginJar is the plug-in's jar or classes folder; its data folder is plugins/<name>/ under workFolder.
    public Server(File pluginJar, File workFolder) throws Exception {
        Bukkit.server = this;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(workFolder, "plugins/" + description.get("name"));
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) command, new PluginCommand());
        }
        plugin.onEnable();
    }

    public void handle(String line) {
        String[] words = line.trim().split(" +");
        if (words.length > 1 && words[1].startsWith("/")) {
            // Command names are matched without regard to case, as on a server.
            String label = words[1].substring(1);
            PluginCommand command = plugin.getCommand(label.toLowerCase());
            CommandSender sender = words[0].equals("console") ? new Console() : players.get(words[0]);
            // As on a server, a command that returns false gets its usage, here the default one, sent back.
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) {
                sender.sendMessage("/" + label);
            }
        } else if (words[0].equals("join")) {
            players.put(words[1], new OnlinePlayer(words[1]));
        } else if (words[0].equals("op")) {
            players.get(words[1]).op = true;
        } else if (words[0].equals("group")) {
            players.get(words[1]).groups.add(words[2]);
        } else if (words[0].equals("vanish")) {
            essentials.getVanishedPlayers().add(words[1]);
        }
    }

    // Usage: java -jar stubs-1.0.jar PLUGIN.jar, run in the folder that gets plugins/.
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server(new File(args[0]), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                // A failing line is reported and the server goes on, as a server does with a failing command.
                e.printStackTrace();
            }
        }
    }
}
