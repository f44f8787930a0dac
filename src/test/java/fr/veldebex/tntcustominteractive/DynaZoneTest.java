/*
 * Checks idyna, which drops a totem in front of the named player with a primed TNT. It clears the
 * block under the totem only when that block lies inside the configured zone and is not netherite.
 * With the arguments in IDYNA the TNT line shows fuse 1 and tag POWER:0.
 */
package fr.veldebex.tntcustominteractive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/** The totem drops on 0 64 1, in front of Steve; the block under it is 0 63 1, inside the default zone. */
class DynaZoneTest extends HostTest {
    private static final String IDYNA = "tntc idyna Steve 1 10 20 0";

    @Test
    void theBlockUnderATotemIsClearedInsideTheZoneOnlyAndNetheriteStays() {
        run("setblock 0 63 1 NETHERITE_BLOCK", 0);
        List<String> lines = run(IDYNA, 21);
        assertEquals(1, matching(lines, "spawn PRIMED_TNT#\\d+ at 0 64 1"));
        assertEquals(1, count(lines, " 1 [POWER:0]"));
        // Over netherite no block changes and the totem item is not removed either.
        assertEquals(0, count(lines, "block "));
        assertEquals(0, count(lines, "remove"));

        run("setblock 0 63 1 STONE", 0);
        lines = run(IDYNA, 21);
        // With stone underneath, the block turns to air and the dropped totem item is removed
        // once.
        assertTrue(lines.contains("block 0 63 1 AIR"));
        assertEquals(1, count(lines, "remove DROPPED_ITEM"));

        // Standing at 100 64 100 puts the totem's block outside the default zone, so nothing is
        // cleared, although the item is still removed.
        Bukkit.getPlayer("Steve").teleport(new Location(Bukkit.getWorld("world"), 100, 64, 100));
        lines = run(IDYNA, 21);
        assertEquals(0, count(lines, "block "));
        assertEquals(1, count(lines, "remove DROPPED_ITEM"));
    }

    @Test
    void overAirTheFirstSolidNeighbourIsCleared() {
        // With both 0 63 1 and 0 63 0 turned to air, the only block cleared is 0 63 2, the first
        // solid neighbour.
        run("setblock 0 63 1 AIR", 0);
        run("setblock 0 63 0 AIR", 0);
        List<String> lines = run(IDYNA, 21);
        assertTrue(lines.contains("block 0 63 2 AIR"));
        assertEquals(1, count(lines, "block "));
    }
}
