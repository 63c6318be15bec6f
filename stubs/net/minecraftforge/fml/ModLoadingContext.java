// Stand-in for Forge's ModLoadingContext: constructs the mod, records its configs and loads them
// from <modid>-<type>.toml files.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext
{
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public final List<ModConfig> configs = new ArrayList<>();
    private String modId;

    public static ModLoadingContext get()
    {
        return INSTANCE;
    }

    public void construct(Class<?> modClass)
    {
        modId = modClass.getAnnotation(Mod.class).value();
        try
        {
            modClass.getConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
    {
        configs.add(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml"));
    }

    public void loadConfigs(Path folder)
    {
        for (ModConfig config : configs)
        {
            config.getSpec().load(folder.resolve(config.getFileName()));
            // Each config posts an empty Loading event; Forge's event carries the loaded
            // ModConfig.
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading());
        }
    }
}
