// Stand-in for Forge's DeferredRegister: makes its entries, in the order they were registered,
// when RegisterEvent is posted on the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T>
{
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId)
    {
        this.registry = registry;
        this.modId = modId;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId)
    {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
    {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() ->
        {
            object.value = supplier.get();
            registry.register(new ResourceLocation(modId, name), object.value);
        });
        return object;
    }

    public void register(IEventBus bus)
    {
        bus.addListener(this::addEntries);
    }

    private void addEntries(RegisterEvent event)
    {
        // Every entry runs on each RegisterEvent posted; Forge adds them only when the event is
        // for this register's registry.
        entries.forEach(Runnable::run);
    }
}
