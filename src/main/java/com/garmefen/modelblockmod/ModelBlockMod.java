/*
 * Registers the mod's block, its item and its block entity type through deferred registers on the
 * mod event bus, adds a common config spec, and on the client binds the block entity type to
 * BlockModelRenderer. The registry objects are filled only when the bus posts its registration
 * event. So every get() on them, in the item and entity type suppliers and in the renderer hookup,
 * has to run after that event.
 */
package com.garmefen.modelblockmod;

import com.garmefen.modelblockmod.blocks.ModelBlock;
import com.garmefen.modelblockmod.blocks.ModelBlockEntity;
import com.garmefen.modelblockmod.render.BlockModelRenderer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge constructs this class once when the mod loads, so the constructor is where the registers
 * are attached.
 */
@Mod(ModelBlockMod.MODID)
public class ModelBlockMod
{
    public static final String MODID = "modelblockmod";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    public static final RegistryObject<Block> MODEL_BLOCK = BLOCKS.register("model_block", () -> new ModelBlock(BlockBehaviour.Properties.m_284310_()));
    /**
     * The supplier reads MODEL_BLOCK, so it can only run after the block registry is filled; Forge
     * fills blocks before items.
     */
    public static final RegistryObject<Item> MODEL_BLOCK_ITEM = ITEMS.register("model_block", () -> new BlockItem(MODEL_BLOCK.get(), new Item.Properties()));
    /**
     * The type is valid only for MODEL_BLOCK, and the constructor reference makes a
     * ModelBlockEntity for each placed block.
     */
    public static final RegistryObject<BlockEntityType<ModelBlockEntity>> MODEL_BLOCK_ENTITY = BLOCK_ENTITIES.register("model_block",
            () -> BlockEntityType.Builder.m_155273_(ModelBlockEntity::new, MODEL_BLOCK.get()).m_58966_(null));

    public ModelBlockMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register must be attached to the mod bus here, or its entries are never created and
        // every get() on them fails.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);

        // Registered as COMMON, so Forge reads it from modelblockmod-common.toml in the config
        // folder.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Forge registers this class only on the client, where renderer classes can be loaded.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
        {
            // get() here relies on the registration event having been posted before the renderer
            // event.
            event.registerBlockEntityRenderer(MODEL_BLOCK_ENTITY.get(), BlockModelRenderer::new);
        }
    }
}
