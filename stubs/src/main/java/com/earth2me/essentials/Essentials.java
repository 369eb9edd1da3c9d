// Stand-in for the Essentials plug-in: its list of vanished players, filled by the stand-in server.
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class Essentials implements Plugin {
    private final List<String> vanished = new ArrayList<>();

    public List<String> getVanishedPlayers() {
        return vanished;
    }
}
