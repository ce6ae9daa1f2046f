// Stand-in for the game's MapColor: maps are not drawn here.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
