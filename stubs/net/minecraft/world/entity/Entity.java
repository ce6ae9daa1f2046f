// Stand-in for the game's Entity: something with a position and a motion.
package net.minecraft.world.entity;

public class Entity {
    private final double x;
    private final double y;
    private final double z;
    private double[] deltaMovement = {0, 0, 0};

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

    public void m_20334_(double dx, double dy, double dz) {
        this.deltaMovement = new double[] {dx, dy, dz};
    }
}
