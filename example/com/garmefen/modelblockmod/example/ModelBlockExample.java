package com.garmefen.modelblockmod.example;

import com.garmefen.modelblockmod.Config;
import com.garmefen.modelblockmod.ModelBlockMod;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the host's part on the stand-ins in stubs/: loads the mod as Forge does, then places a model
 * block beside a few blocks, opens its screen, types the name given and exports the model.
 */
public class ModelBlockExample
{
    /** The renderers registered on the client, once the mod is loaded. */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();

    static
    {
        ModLoadingContext.get().construct(ModelBlockMod.class);
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // as Forge does for @Mod.EventBusSubscriber classes
        modEventBus.register(Config.class);
        modEventBus.register(ModelBlockMod.ClientModEvents.class);
        modEventBus.post(new RegisterEvent());
        ModLoadingContext.get().loadConfigs(Path.of("config"));
        modEventBus.post(RENDERERS);
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = new Player();

        BlockPos pos = new BlockPos(0, 64, 0);
        var state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ModelBlockMod.MODID, "model_block")).m_49966_();
        level.m_46597_(pos, state);
        // the scan starts one block further on X and Z
        level.m_46597_(pos.m_7918_(1, 0, 1), Blocks.f_50069_.m_49966_());
        level.m_46597_(pos.m_7918_(2, 0, 1), Blocks.f_50109_.m_49966_());
        level.m_46597_(pos.m_7918_(2, 1, 1), Blocks.f_50101_.m_49966_());

        state.m_60734_().m_6227_(state, level, pos, minecraft.f_91074_, InteractionHand.MAIN_HAND, null);
        var screen = minecraft.f_91080_;
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        // the 400x300 screen puts the name box at 137, 90 and the button at 200, 150
        screen.m_6375_(140, 95, 0);
        for (int i = 0; i < 5; i++)
        {
            screen.m_7933_(259, 0, 0);
        }
        for (char c : args[0].toCharArray())
        {
            screen.m_5534_(c, 0);
        }
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        screen.m_6375_(205, 155, 0);

        BlockEntity blockEntity = level.m_7702_(pos);
        var renderer = (BlockEntityRenderer<BlockEntity>) RENDERERS.providers.get(blockEntity.m_58903_()).m_173570_(null);
        renderer.m_6922_(blockEntity, 0, new PoseStack(), type -> (red, green, blue, alpha) -> null, 15728880, 0);
    }
}
