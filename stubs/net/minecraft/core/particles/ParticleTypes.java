// Stand-in for the game's ParticleTypes: particles are only sent to clients, so an id is enough.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123762_ = "minecraft:smoke";
}
