package fr.veldebex.tntcustominteractive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/** The default config pulls each TNT half a block toward 0 64 0 and plays the pop sound. */
class TntProcessesTest extends HostTest {
    @Test
    void tntcAloneAnswersItsUsage() {
        List<String> lines = run("tntc", 0);
        assertTrue(lines.contains("[console] §7/§6tntc §etnt §6<target> <count> <eclair> <power> <delais> <intervale>"));
        assertTrue(lines.contains("[console] §7/§6tntc §estop <processID>"));
        // The bare usage reply is eleven console lines, two of which are checked above.
        assertEquals(11, count(lines, "[console] "));
    }

    @Test
    void tntFallsOnEveryPlayerPulledTowardTheCenter() {
        run("join Alex", 0);
        Bukkit.getPlayer("Alex").teleport(new Location(Bukkit.getWorld("world"), -3, 64, -3));
        // Arguments are count 3, lightning true, power 4, delay 20 and interval 5. Within 11 ticks
        // each of the two players gets three TNTs, six in all, each with a strike and a pickup
        // sound.
        List<String> lines = run("tntc tnt 3 true 4 20 5", 11);
        assertEquals(6, count(lines, " 20 [POWER:4.0]"));
        // Steve stands on the centre, so his strikes land exactly where he is.
        assertEquals(3, count(lines, "lightning at 0 64 0"));
        assertEquals(3, count(lines, "lightning at -2 64 -2"));
        assertEquals(3, count(lines, "sound Steve ENTITY_EXPERIENCE_ORB_PICKUP"));
        assertEquals(3, count(lines, "sound Alex ENTITY_EXPERIENCE_ORB_PICKUP"));
    }

    @Test
    void tntCustomFallsWithinTheRadiusOfTheNamedPlayer() {
        List<String> lines = run("tntc tntcustom Steve 2 true false 3 2 10 5", 6);
        // Two TNTs with power 2.0 and fuse 10 land around Steve. The regex accepts block
        // coordinates from -3 to 3 on both axes, and no lightning is printed.
        assertEquals(2, count(lines, " 10 [POWER:2.0]"));
        assertEquals(2, matching(lines, "spawn PRIMED_TNT#\\d+ at -?[0-3] 64 -?[0-3]"));
        assertEquals(0, count(lines, "lightning"));
    }

    @Test
    void tntRainFlipsTimeAtEachSpawnAndReleasesItAfterwards() {
        List<String> lines = run("tntc tntrain 2 10 64 10 false false 0 4 20 5", 70);
        // The rain spot 10 64 10 is pulled toward the centre and lands in block 9 64 9.
        assertEquals(2, matching(lines, "spawn PRIMED_TNT#\\d+ at 9 64 9"));
        assertEquals(2, count(lines, "CONSOLE> cube cancelTimes true"));
        // Each of the two spawns changes the time once: to 18000, night, and then to 1000.
        assertEquals(List.of("time world 18000", "time world 1000"), lines.stream().filter(line -> line.startsWith("time")).toList());
        assertEquals(0, count(lines, "cube cancelTimes false"));
        // The release, cancelTimes false, only comes on the tick after the 70 run above.
        assertEquals(1, count(run(null, 1), "CONSOLE> cube cancelTimes false"));
    }

    @Test
    void lightningRainLandsOnTheTopSurface() {
        List<String> lines = run("tntc tntrainEclair Steve 2 5 0 5 false true 0 4 20 5", 6);
        assertEquals(2, matching(lines, "spawn PRIMED_TNT#\\d+ at 5 64 5"));
        // The y of 0 in the arguments still yields TNT and lightning on the top surface at 64.
        assertEquals(2, count(lines, "lightning effect at 5 64 5"));
    }

    @Test
    void processesAreListedStoppedAndCleared() {
        run("tntc tntrain 100 10 64 10 false false 0 4 20 5", 1);
        // get(1) skips the header line. The process ID follows the "§7-> " prefix.
        String rain = run("tntc list", 0).get(1).substring("[console] §7-> ".length());
        run("tntc tnt 100 false 4 20 5", 1);
        List<String> listed = run("tntc list", 0);
        run("tntc tntrainEclair Steve 100 5 0 5 false false 0 4 20 5", 1);
        List<String> eclair = run("tntc list", 0);
        // Removing the earlier listing leaves only the line of the newly started tntrainEclair
        // process.
        eclair.removeAll(listed);
        run("tntc idyna Steve 100 5 20 0", 1);
        // Four processes plus the header line.
        assertEquals(5, run("tntc list", 0).size());

        assertTrue(run("tntc stop " + rain, 0).contains("[console] §2Vous avez stop le process: §e" + rain));
        run("tntc stop " + eclair.get(0).substring("[console] §7-> ".length()), 0);
        // After the stops, the rain may still show at most one TNT and the lightning rain none.
        // The tnt process keeps dropping at Steve's position, four TNTs in 20 ticks at interval 5.
        List<String> lines = run(null, 20);
        assertTrue(matching(lines, "spawn PRIMED_TNT#\\d+ at 9 64 9") <= 1);
        assertEquals(0, matching(lines, "spawn PRIMED_TNT#\\d+ at 5 64 5"));
        assertEquals(4, matching(lines, "spawn PRIMED_TNT#\\d+ at 0 64 0"));

        // An unknown ID gets an error and then the general tntc usage line.
        lines = run("tntc stop inconnu", 0);
        assertTrue(lines.contains("[console] §cle process: §einconnu §cn'es pas crée !"));
        assertTrue(lines.contains("[console] /tntc <tnt|tntcustom|tntrain|tntrainEclair|idyna|dyna|list|clear|stop>"));

        assertTrue(run("tntc clear", 0).contains("[console] §2Vous avez clear tout les process"));
        // After clear, no process drops TNT at its spots and no item is dropped.
        assertEquals(0, matching(run(null, 20), "spawn (DROPPED_ITEM|PRIMED_TNT#\\d+ at (0 64 0|9 64 9)).*"));
    }

    @Test
    void amethystUnderATntLowersItsRadius() {
        run("setblock 0 63 0 AMETHYST_BLOCK", 0);
        // Power 4 over an amethyst block explodes with radius 3.0, and 20 ticks reach the 20-tick
        // fuse.
        assertEquals(1, count(run("spawntnt Steve 4 20", 20), "radius 3.0"));
    }

    @Test
    void totemsCannotBePickedUp() {
        List<String> lines = run("tntc idyna Steve 1 10 20 0", 2);
        // The totem that idyna drops beside Steve is refused when he walks onto it.
        assertEquals(1, count(lines, "pickup refused Steve DROPPED_ITEM"));
        assertEquals(0, count(lines, "pickup Steve"));
    }

    @Test
    void repeatedJumpLastsTheGivenTicks() {
        // JumpRPlayer sets velocity 0,100,0 on three of the five ticks run.
        assertEquals(3, count(run("JumpRPlayer Steve 3", 5), "velocity Steve 0.0,100.0,0.0"));
        List<String> lines = run("JumpRPlayer Steve trois", 1);
        // A non-number gets the same message as jump and no velocity at all.
        assertTrue(lines.contains("[console] §cLa valeur de vélocité Y doit être un nombre."));
        assertEquals(0, count(lines, "velocity"));
    }
}
