/*
 * Draws the same fixed shape for every ModelBlockEntity with one LevelRenderer call, using the
 * values 1, 0, 1 and 16, 16, 16. Nothing drawn depends on the entity's own data, the tick delta,
 * light or overlay.
 */
package com.garmefen.modelblockmod.render;

import com.garmefen.modelblockmod.blocks.ModelBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class BlockModelRenderer implements BlockEntityRenderer<ModelBlockEntity>
{
    BlockEntityRendererProvider.Context context;

    public BlockModelRenderer(BlockEntityRendererProvider.Context context)
    {
        this.context = context;
    }

    @Override
    public void m_6922_(ModelBlockEntity blockEntity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay)
    {
        {
             final VertexConsumer vc = vertexConsumers.m_6299_(RenderType.m_110504_());

             // The pose is pushed before the draw and popped after it, so the caller gets the
             // stack back at the same depth.
             matrices.m_85836_();

             vc.m_6122_(1, 1, 1, 1);
             // These are fixed at 16 on every axis and do not follow the Config scan ranges.
             int x = 16;
             int y = 16;
             int z = 16;

             LevelRenderer.m_109621_(matrices, vc, 1, 0, 1, x, y, z, 0.9f, 0.9f, 0.9f, 1.0f, 0.5f, 0.5f, 0.5f);

             matrices.m_85849_();
        }
    }
}
