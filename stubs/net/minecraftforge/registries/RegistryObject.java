// Stand-in for Forge's RegistryObject: an entry that exists once the registration is posted.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T>
{
    T value;

    @Override
    public T get()
    {
        return Objects.requireNonNull(value, "Registry Object not present");
    }
}
