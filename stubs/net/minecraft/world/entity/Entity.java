// Stand-in for the game's Entity: something with a position; motion is not simulated.
package net.minecraft.world.entity;

public class Entity {
    private final double x;
    private final double y;
    private final double z;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** The stand-in has no physics, so nothing moves the entity. */
    public void m_20334_(double dx, double dy, double dz) {
    }
}
