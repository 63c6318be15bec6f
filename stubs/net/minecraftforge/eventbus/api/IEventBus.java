// Stand-in for Forge's IEventBus and its bus: calls the listeners whose event type matches what is posted.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus
{
    private record Listener(Class<?> type, Consumer<Event> consumer)
    {
    }

    private final List<Listener> listeners = new ArrayList<>();

    // takes the class's static @SubscribeEvent methods
    public void register(Object target)
    {
        for (Method method : ((Class<?>) target).getDeclaredMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
            {
                method.setAccessible(true);
                listeners.add(new Listener(method.getParameterTypes()[0], event ->
                {
                    try
                    {
                        method.invoke(null, event);
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new RuntimeException(e);
                    }
                }));
            }
        }
    }

    // the event type is read from the empty array that Java makes for type
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T extends Event> void addListener(Consumer<T> listener, T... type)
    {
        listeners.add(new Listener(type.getClass().getComponentType(), (Consumer<Event>) listener));
    }

    public void post(Event event)
    {
        for (Listener listener : listeners)
        {
            if (listener.type().isInstance(event))
            {
                listener.consumer().accept(event);
            }
        }
    }
}
