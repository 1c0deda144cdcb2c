/*
 * Intercepts players' mine commands before the server runs them and replaces some of them with
 * sequences of other commands issued as that player. A set ending in ogblocks becomes two fixed
 * block-percentage sets. A create first defines and flags a region of the same name, then creates
 * the mine and sets its flags. An operator's reset broadcasts a notice to everyone online and then
 * resets one named mine or a fixed list of mines. Matching uses the raw, case-sensitive message
 * prefix, and arguments are read by index from the message split on single spaces.
 */
package me.ben.minecreation;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class MineCreation implements Listener {

    @EventHandler
    public void onChat(PlayerCommandPreprocessEvent e) {
        // Splitting on one space turns doubled spaces into empty tokens, so "/mine set  A
        // ogblocks" gives msg[2] as "" and msg[3] as "A".
        String[] msg = e.getMessage().split(" ");
        if(e.getMessage().startsWith("/mine set ")) {
            // For "/mine set A ogblocks" the split gives msg[2]="A" and msg[3]="ogblocks", so both
            // follow-up sets target mine A; any other fourth token passes through unchanged.
            if(msg.length > 3 && msg[3].equalsIgnoreCase("ogblocks")) {
                e.setCancelled(true);
                // Commands sent through chat pass through this listener again, but their fourth
                // token is a block name rather than ogblocks, so they are not intercepted a second
                // time.
                e.getPlayer().chat("/mine set "+msg[2]+" sponge 2%");
                e.getPlayer().chat("/mine set "+msg[2]+" ender_stone 2%");
            }
        }
        // The length check guarantees that msg[2] exists; "/mine create " with nothing after it is
        // neither cancelled nor replaced.
        if(e.getMessage().startsWith("/mine create ") && msg.length > 2) {
            e.setCancelled(true);
            // The region is defined and flagged under the mine's name before the mine itself is
            // created.
            e.getPlayer().chat("/rg define " + msg[2]);
            e.getPlayer().chat("/rg flag " + msg[2]+" build allow");
            e.getPlayer().chat("/rg flag " + msg[2]+" invincible allow");
            // dispatched directly so this listener does not intercept it again
            Bukkit.dispatchCommand(e.getPlayer(), "mine create "+msg[2]);
            // Issued after the create; "/mine flag" matches none of the three prefixes, so these
            // commands pass straight through.
            e.getPlayer().chat("/mine flag " + msg[2] + " resetDelay 3");
            e.getPlayer().chat("/mine flag "+msg[2]+" silent true");

        }
        // Reset commands from non-operators are not touched and reach the server as typed.
        if(e.getMessage().startsWith("/mine reset ") && e.getPlayer().isOp()) {
            // "all" is matched in any letter case; any other token at index 2 is treated as a
            // single mine name.
            if (msg.length > 2 && msg[2].equalsIgnoreCase("all")) {
                e.setCancelled(true);

                // The notice goes to every online player before any reset is dispatched.
                for (Player pls : Bukkit.getOnlinePlayers()) {
                    pls.sendMessage("§8§m----------------------------------------------");
                    pls.sendMessage("§8 ");
                    pls.sendMessage(" §7» §cMine Administration");
                    pls.sendMessage("§8 ");
                    pls.sendMessage(" §7» §cAll mines have been reset");
                    pls.sendMessage("§8 ");
                    pls.sendMessage("§8§m----------------------------------------------");
                }
                // The mine names are fixed here, so a mine missing from this list is not reset by
                // "all".
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset A -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset AWood -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset B -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset C -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset D -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset E -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset F -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset G -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset H -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset I -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset J -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset K -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset L -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset M -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset N -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset O -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset P -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Q -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset R -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset S -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset T -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset U -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset V -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset W -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset X -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Y -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Z -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Supporter -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Donor -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Legion -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Platinum -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Titanium1 -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Titanium2 -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset OG -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset OG+ -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Original -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Ultra1 -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Ultra2 -s");
                Bukkit.dispatchCommand(e.getPlayer(), "mine reset Ultra3 -s");
            } else {
                // With no name after "/mine reset ", nothing is broadcast and the command is not
                // cancelled.
                if (msg.length > 2) {
                    for (Player pls : Bukkit.getOnlinePlayers()) {
                        pls.sendMessage("§8+§m----------------------------------------------§8+");
                        pls.sendMessage("§8 ");
                        pls.sendMessage(" §7» §cMine Administration");
                        pls.sendMessage("§8 ");
                        // The raw argument is inserted into the notice, so "/mine reset B"
                        // announces that B Mine has been reset.
                        pls.sendMessage(" §7» §c" + msg[2] + " Mine has been reset");
                        pls.sendMessage("§8 ");
                        pls.sendMessage("§8+§m----------------------------------------------§8+");
                    }
                    e.setCancelled(true);
                    Bukkit.dispatchCommand(e.getPlayer(), "mine reset " + msg[2] + " -s");
                }
            }
        }
    }
}
