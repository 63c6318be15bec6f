// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity
{
    private final BlockEntityType<?> type;
    private final BlockPos pos;

    /**
     * The state is dropped; Minecraft's block entity keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        this.type = type;
        this.pos = pos;
    }

    public BlockEntityType<?> m_58903_()
    {
        return type;
    }

    public BlockPos m_58899_()
    {
        return pos;
    }
}
