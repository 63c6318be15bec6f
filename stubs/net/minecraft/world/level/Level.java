// Stand-in for Minecraft's Level: block states and block entities by position, air where none is set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Setting a block always returns true here, gives each entity block a fresh block entity and never
 * drops one that a plain block replaces.
 */
public class Level
{
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide)
    {
        f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos)
    {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state)
    {
        states.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock)
        {
            blockEntities.put(pos, entityBlock.m_142194_(pos, state));
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos)
    {
        return blockEntities.get(pos);
    }
}
