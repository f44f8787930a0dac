package fr.veldebex.tntcustominteractive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Egg;
import org.junit.jupiter.api.Test;

/** Steve's egg hits where he stands, 0 64 0. */
class DynaTest extends HostTest {
    @Test
    void eggsClearValuableBlocksUntilTheCountdownEnds() {
        run("setblock 1 64 1 DIAMOND_BLOCK", 0);
        List<String> lines = run("tntc dyna", 2);
        assertTrue(lines.contains("block 1 64 1 AIR"));
        // The cleared block at 1 64 1 is marked by a TNT one block above it, at 1 65 1, exploding
        // with radius 0.0.
        assertEquals(1, matching(lines, "explosion PRIMED_TNT#\\d+ at 1 65 1 radius 0.0"));

        // 60 more ticks let the countdown run out, so a fresh egg no longer clears the new diamond
        // block.
        run("setblock 1 64 1 DIAMOND_BLOCK", 60);
        Bukkit.getPlayer("Steve").launchProjectile(Egg.class);
        assertEquals(0, count(run(null, 2), "block 1 64 1 AIR"));
    }

    @Test
    void oneEggClearsFourOpenBlocksAtMost() {
        for (int x = -2; x <= 2; x++) run("setblock " + x + " 64 2 GOLD_BLOCK", 0);
        // Five gold blocks stand in a row at z 2, but only four of them turn to air.
        assertEquals(4, count(run("tntc dyna", 2), " 64 2 AIR"));
    }

    @Test
    void chickensDoNotSpawn() {
        assertTrue(run("summon CHICKEN 0 64 0", 0).contains("spawn cancelled CHICKEN at 0 64 0"));
    }
}
