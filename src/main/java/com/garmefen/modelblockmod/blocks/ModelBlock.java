/*
 * Block that owns a ModelBlockEntity and, when a player interacts with it, opens ModelBlockScreen
 * on the client for the clicked position. The screen does all scanning and exporting; the block
 * keeps no state of its own.
 */
package com.garmefen.modelblockmod.blocks;

import com.garmefen.modelblockmod.screens.ModelBlockScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class ModelBlock extends Block implements EntityBlock
{
    public ModelBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult)
    {
        if (level.f_46443_)
        {
            // DistExecutor runs the inner supplier only on the client distribution, so Minecraft
            // and the screen class are never touched on a dedicated server. The double lambda
            // keeps them from being loaded there.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().m_91152_(new ModelBlockScreen(pos)));
        }
        // Success on both sides, so the held item is not used as well.
        return InteractionResult.f_19068_;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
    {
        return new ModelBlockEntity(pPos, pState);
    }
}
