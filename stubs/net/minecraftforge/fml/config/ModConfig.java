// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type getType, ForgeConfigSpec getSpec, String getFileName)
{
    /**
     * Forge also has CLIENT and SERVER.
     */
    public enum Type
    {
        COMMON
    }
}
