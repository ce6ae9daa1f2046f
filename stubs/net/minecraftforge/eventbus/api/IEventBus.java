// Stand-in for Forge's IEventBus: delivers each posted event to the listeners of its class.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T> void addListener(Consumer<T> listener);

    void register(Object target);

    boolean post(Object event);
}
