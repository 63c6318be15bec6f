/*
 * Defines three integer settings, each from 1 to 16 with a default of 8, for the size of the
 * scanned box on each axis. When Forge fires a ModConfigEvent, their values are copied into the
 * public static fields, which hold 0 until then.
 */
package com.garmefen.modelblockmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "modelblockmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.IntValue X_RANGE = BUILDER.comment("How many blocks the model block scans on X axis.")
            .defineInRange("xRange", 8, 1, 16);
    private static final ForgeConfigSpec.IntValue Y_RANGE = BUILDER.comment("How many blocks the model block scans on Y axis.")
            .defineInRange("yRange", 8, 1, 16);
    private static final ForgeConfigSpec.IntValue Z_RANGE = BUILDER.comment("How many blocks the model block scans on Z axis.")
            .defineInRange("zRange", 8, 1, 16);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * ModelBlockScreen.writeModel reads these to size both the scan and its face array, so they
     * must be loaded before an export.
     */
    public static int xRange;
    public static int yRange;
    public static int zRange;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        xRange = X_RANGE.get();
        yRange = Y_RANGE.get();
        zRange = Z_RANGE.get();
    }
}
