// Stand-in for a player online on the Bukkit server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Player {

    // Each message this player was sent.
    public final List<String> messages = new ArrayList<>();
    private final String name;
    public boolean op = true;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void chat(String text) {
        // Text without a leading slash is dropped here, unlike Bukkit, which sends it as chat.
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, text);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                Bukkit.dispatchCommand(this, event.getMessage().substring(1));
            }
        }
    }

    public void sendMessage(String message) {
        System.out.println(name + " got: " + message);
        messages.add(message);
    }
}
