// Stand-in for Forge's IForgeRegistry and its registry: entries by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V>
{
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public void register(ResourceLocation key, V value)
    {
        entries.put(key, value);
    }

    public V getValue(ResourceLocation key)
    {
        return entries.get(key);
    }
}
