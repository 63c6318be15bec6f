/*
 * Block entity for the model block, built with the type held in ModelBlockMod.MODEL_BLOCK_ENTITY;
 * it adds no data or behaviour.
 */
package com.garmefen.modelblockmod.blocks;

import com.garmefen.modelblockmod.ModelBlockMod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ModelBlockEntity extends BlockEntity
{
    public ModelBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModelBlockMod.MODEL_BLOCK_ENTITY.get(), pos, state);
    }
}
