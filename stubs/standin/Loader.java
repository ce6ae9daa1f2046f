// The stand-in game's mod loader, the host's part: it loads a mod once, as the game does.
package standin;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Loader {
    /** The command dispatchers of the game's own server and of its client. */
    public static final CommandDispatcher<CommandSourceStack> SERVER_COMMANDS = new CommandDispatcher<>();
    public static final CommandDispatcher<CommandSourceStack> CLIENT_COMMANDS = new CommandDispatcher<>();
    private static Object mod;

    /** Constructs the @Mod class and fires the game's loading events; later calls return the same mod. */
    public static synchronized Object load(Class<?> modClass) throws ReflectiveOperationException {
        // One mod per run here: another @Mod class is refused, where the game loads many mods.
        if (mod != null) {
            if (mod.getClass() != modClass) throw new IllegalStateException("The game has loaded " + mod.getClass().getName() + " already");
            return mod;
        }
        Mod annotation = modClass.getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException(modClass.getName() + " is not a @Mod class");
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, CreativeModeTabs.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }
        Component.loadLanguage(annotation.value());

        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        mod = modClass.getConstructor().newInstance();

        // RegisterEvent fires for these four registries only, in this order; Forge fires it for
        // every registry.
        for (ResourceKey<? extends Registry<?>> registry : List.of(ForgeRegistries.BLOCKS.key, ForgeRegistries.ITEMS.key,
                ForgeRegistries.BLOCK_ENTITY_TYPES.key, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        Registry.of(Registries.f_279569_).entries().forEach((id, tab) -> {
            tab.buildContents();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.<CreativeModeTab>create(Registries.f_279569_, id)));
        });
        // Both command events fire once, at load; the game fires them when commands are built for
        // a world.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(SERVER_COMMANDS));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(CLIENT_COMMANDS));
        return mod;
    }
}
