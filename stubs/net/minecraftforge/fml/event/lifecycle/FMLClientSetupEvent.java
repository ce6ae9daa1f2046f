// Stand-in for Forge's FMLClientSetupEvent: queued work runs on the main thread, here at once.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
