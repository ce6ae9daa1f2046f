// Stand-in for the game's ServerLevel: a Level on the server, which sends particles to clients.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** How many particles were sent; the stand-in has no clients to draw them. */
    public int particlesSent;

    public ServerLevel() {
        super(false);
    }

    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particlesSent += count;
        // The game returns how many players it reached; this returns the count asked for.
        return count;
    }
}
