// Stand-in for the game's BlockHitResult: where a right-click hit the block (unused by the mod).
package net.minecraft.world.phys;

public class BlockHitResult {
}
