/*
 * Holds the config key mapping, which exists only after register runs for the key-mapping event;
 * until then OPEN_CONFIG is null, which the client tick handler checks.
 */
package com.melrilia.powerfulldrill.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

public class Keybinds {

    public static KeyMapping OPEN_CONFIG;

    public static void register(RegisterKeyMappingsEvent event) {
        OPEN_CONFIG = new KeyMapping(
                "key.imbadrill.open_config",
                InputConstants.Type.KEYSYM,
                79, // O key
                "key.categories.misc"
        );
        event.register(OPEN_CONFIG);
    }
}
