// Stand-in for Minecraft's InteractionResult: only the result of a block that does nothing.
package net.minecraft.world;

public enum InteractionResult
{
    PASS
}
