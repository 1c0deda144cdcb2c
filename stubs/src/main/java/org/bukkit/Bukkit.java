// Stand-in for the Bukkit server (the host): loads the plugin named by plugin.yml.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    // Each command line that reached the server, as "<sender> ran: <command line>".
    public static final List<String> commands = new ArrayList<>();
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static PluginManager pluginManager;

    // Each line on standard input, "<player> <text>", is that player typing the text.
    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.split(" ", 2);
            Player player = getPlayer(parts[0]);
            if (player == null || parts.length < 2) {
                System.out.println("Type <player> <text>, where <player> is one of " + players.keySet());
            } else {
                player.chat(parts[1]);
            }
        }
    }

    public static void start(String... names) throws Exception {
        commands.clear();
        players.clear();
        pluginManager = new PluginManager();
        for (String name : names) {
            players.put(name, new Player(name));
        }
        String main;
        try (BufferedReader yml = new BufferedReader(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")))) {
            main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
        }
        ((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Only prints and records the line and runs nothing, unlike Bukkit, whose dispatchCommand
     * executes the command and returns whether it was handled.
     */
    public static void dispatchCommand(Player sender, String commandLine) {
        String record = sender.getName() + " ran: " + commandLine;
        System.out.println(record);
        commands.add(record);
    }
}
