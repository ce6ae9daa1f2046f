// Stand-in for the game's InteractionResult: the outcome of a right-click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
