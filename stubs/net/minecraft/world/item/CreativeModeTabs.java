// Stand-in for the game's CreativeModeTabs: the vanilla tab the mod names, registered empty.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_257028_ = ResourceKey.create(Registries.f_279569_, new ResourceLocation("redstone_blocks"));

    static {
        Registry.of(Registries.f_279569_).register(f_257028_.location(), CreativeModeTab.builder().m_257652_());
    }
}
