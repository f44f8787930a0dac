package fr.veldebex.tntcustominteractive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    @Test
    void jumpSetsTheVerticalVelocity() {
        assertTrue(run("jump Steve 2.5", 0).contains("velocity Steve 0.0,2.5,0.0"));
    }

    @Test
    void bumpPushesAlongTheWayThePlayerFaces() {
        // With yaw and pitch 0 the facing direction is 0,0,1, so power 2 must print velocity
        // 0,0,2.
        assertTrue(run("bump Steve 2", 0).contains("velocity Steve 0.0,0.0,2.0"));
    }

    @Test
    void titleShowsTheRestOfTheLine() {
        assertTrue(run("ttitle Steve Hello world", 0).contains("title Steve: Hello world"));
    }

    @Test
    void customForceSetsTheGivenVelocity() {
        assertTrue(run("customcmd Steve 1 2 3", 0).contains("velocity Steve 1.0,2.0,3.0"));
    }

    @Test
    void spawnTntPrimesOneTaggedTntThatExplodesWithItsPower() {
        // 19 ticks leaves the 20-tick fuse one tick short, so no explosion may appear yet. The
        // single extra tick below brings the blast, whose radius 4.0 comes from the POWER tag.
        List<String> lines = run("spawntnt Steve 4 20", 19);
        assertEquals(1, count(lines, "spawn PRIMED_TNT"));
        // The TNT spawns at Steve's own position.
        assertEquals(1, count(lines, " at 0 64 0"));
        assertEquals(1, count(lines, " 20 [POWER:4.0]"));
        assertEquals(0, count(lines, "explosion"));
        assertEquals(1, count(run(null, 1), "radius 4.0"));
    }

    @Test
    void isoundIsHeardAtEachStonePlaced() {
        run("isound BLOCK_NOTE_BLOCK_PLING", 0);
        // The sound plays at Steve's position, 0 64 0, not at the placed block 1 64 1. Only stone
        // triggers it; a diamond block placement stays silent.
        assertTrue(run("place Steve 1 64 1 STONE", 0).contains("sound Steve BLOCK_NOTE_BLOCK_PLING at 0 64 0"));
        assertEquals(0, count(run("place Steve 2 64 2 DIAMOND_BLOCK", 0), "sound"));
    }

    @Test
    void mistakesAreAnsweredWithoutEffect() {
        // Each bad line must answer with its own error on the console: an offline name,
        // non-numbers for each command, missing text and an unknown sound.
        assertTrue(run("jump Bob 1", 0).contains("[console] §cLe joueur spécifié n'existe pas ou n'est pas en ligne."));
        assertTrue(run("jump Steve haut", 0).contains("[console] §cLa valeur de vélocité Y doit être un nombre."));
        assertTrue(run("bump Steve fort", 0).contains("[console] §cLa puissance doit être un nombre."));
        assertTrue(run("customcmd Steve 1 b 3", 0).contains("[console] §cLes valeurs x, y et z doivent être des nombres."));
        assertTrue(run("spawntnt Steve 4 bientot", 0).contains("[console] §cLa puissance et le délais doivent être des nombres."));
        assertTrue(run("ttitle Steve", 0).contains("[console] §7/§6ttitle §6<target> <texte...>"));
        assertTrue(run("isound BOUM", 0).contains("[console] §cLe son spécifié n'existe pas."));
        // server.printed holds everything since boot, so these counts show that none of the failed
        // commands moved a player or spawned TNT.
        assertEquals(0, count(server.printed, "velocity"));
        assertEquals(0, count(server.printed, "spawn PRIMED_TNT"));
        // With only the rejected name BOUM sent, placing stone plays no sound.
        assertEquals(0, count(run("place Steve 1 64 1 STONE", 0), "sound"));
    }
}
