/*
 * Checks how the plugin named in plugin.yml rewrites "/mine" commands typed by a player, by
 * running it on the stub server. Each test makes Alice type a line, then compares the command
 * lines that reached the server and the messages each player got with fixed expectations. The
 * record strings come from Bukkit.dispatchCommand and Player.sendMessage, so ranByAlice must build
 * lines in that same format.
 */
package me.ben.minecreation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MineCreationTest {

    private Player alice;
    private Player bob;

    /**
     * Bukkit.start clears the recorded commands and the player list and enables a new plugin
     * instance, so each test sees only its own output.
     */
    @BeforeEach
    void startServer() throws Exception {
        Bukkit.start("Alice", "Bob");
        alice = Bukkit.getPlayer("Alice");
        bob = Bukkit.getPlayer("Bob");
    }

    /**
     * Builds the expected records, e.g. "mine set A" gives "Alice ran: mine set A".
     */
    private static List<String> ranByAlice(String... commandLines) {
        return Arrays.stream(commandLines).map(line -> "Alice ran: " + line).collect(Collectors.toList());
    }

    @Test
    void ogblocksSetsSpongeAndEnderStoneInstead() {
        alice.chat("/mine set A ogblocks");
        // The typed line itself is absent from the expected list, so it must not reach the server;
        // only its two replacements do, sponge first.
        assertEquals(ranByAlice("mine set A sponge 2%", "mine set A ender_stone 2%"), Bukkit.commands);
    }

    @Test
    void createDefinesTheRegionThenTheMine() {
        alice.chat("/mine create Foo");
        // Order matters: the region is defined and flagged before the mine of the same name is
        // created and flagged.
        assertEquals(ranByAlice("rg define Foo", "rg flag Foo build allow", "rg flag Foo invincible allow",
                "mine create Foo", "mine flag Foo resetDelay 3", "mine flag Foo silent true"), Bukkit.commands);
    }

    @Test
    void resetAllTellsEveryoneAndResetsEachMineSilently() {
        alice.chat("/mine reset all");
        // Thirty-nine silent resets are expected, starting at A and ending at Ultra3.
        assertEquals(39, Bukkit.commands.size());
        assertEquals("Alice ran: mine reset A -s", Bukkit.commands.get(0));
        assertEquals("Alice ran: mine reset Ultra3 -s", Bukkit.commands.get(38));
        assertTrue(Bukkit.commands.stream().allMatch(line -> line.matches("Alice ran: mine reset \\S+ -s")));
        assertEquals(7, alice.messages.size());
        // Index 4 of the seven messages carries the announcement, and bob's identical list shows
        // every online player got the same broadcast.
        assertEquals(" §7» §cAll mines have been reset", alice.messages.get(4));
        assertEquals(alice.messages, bob.messages);
    }

    @Test
    void resetOneMineTellsEveryoneAndResetsItSilently() {
        alice.chat("/mine reset B");
        assertEquals(ranByAlice("mine reset B -s"), Bukkit.commands);
        assertEquals(7, alice.messages.size());
        assertEquals(" §7» §cB Mine has been reset", alice.messages.get(4));
        assertEquals(alice.messages, bob.messages);
    }

    @Test
    void otherMineCommandsPassUnchanged() {
        // Alice is not an operator, so even lines that are rewritten in the tests above must reach
        // the server as typed, along with incomplete ones.
        alice.op = false;
        for (String command : List.of("/mine set A stone 50%", "/mine set A", "/mine create", "/mine reset ",
                "/mine reset all", "/mine reset B")) {
            alice.chat(command);
        }
        assertEquals(ranByAlice("mine set A stone 50%", "mine set A", "mine create", "mine reset ", "mine reset all",
                "mine reset B"), Bukkit.commands);
        assertTrue(alice.messages.isEmpty() && bob.messages.isEmpty());
    }
}
