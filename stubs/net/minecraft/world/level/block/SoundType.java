// Stand-in for the game's SoundType: sounds are not played here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
