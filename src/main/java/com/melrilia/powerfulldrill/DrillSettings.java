/*
 * Holds the global operation length in ticks, backed by a JSON file in the Forge config directory
 * that is created with the current value when absent. The value is read during class
 * initialisation and is kept at 1 or more whenever it is loaded, set or saved. Every setter or
 * reset writes the file straight back.
 */
package com.melrilia.powerfulldrill;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class DrillSettings {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * 200 ticks is 10 seconds at 20 ticks per second.
     */
    private static int ticksPerOperation = 200; // default 200 ticks (10 seconds)

    static {
        // Attempt to load on class init
        try {
            // Any failure here, including malformed JSON, is swallowed, so the class still
            // initialises with the default.
            loadOrCreate();
        } catch (Throwable ignored) {}
    }

    public static Path getPath() {
        // With MOD_ID this resolves to powerfulldrill_settings.json.
        return FMLPaths.CONFIGDIR.get().resolve(ImbaDrillMod.MOD_ID + "_settings.json");
    }

    public static synchronized void loadOrCreate() {
        Path path = getPath();
        // A missing file is written from the current value instead of being read.
        if (!Files.exists(path)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            JsonObject obj = GSON.fromJson(reader, JsonObject.class);
            // A missing key leaves the current value in place, and 0 or a negative number becomes
            // 1. I/O errors are ignored, but malformed content throws an unchecked exception to
            // the caller.
            if (obj != null && obj.has("ticks_per_operation")) {
                ticksPerOperation = Math.max(1, obj.get("ticks_per_operation").getAsInt());
            }
        } catch (IOException ignored) {}
    }

    public static synchronized void save() {
        Path path = getPath();
        try {
            if (!Files.exists(path.getParent())) {
                Files.createDirectories(path.getParent());
            }
            JsonObject obj = new JsonObject();
            obj.addProperty("ticks_per_operation", Math.max(1, ticksPerOperation));
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(obj, writer);
            }
        } catch (IOException ignored) {}
    }

    public static synchronized int getTicksPerOperation() {
        return ticksPerOperation > 0 ? ticksPerOperation : 100;
    }

    public static synchronized void setTicksPerOperation(int ticks) {
        ticksPerOperation = Math.max(1, ticks);
        save();
    }

    public static synchronized void reload() {
        loadOrCreate();
    }

    public static synchronized void resetToDefaults() {
        ticksPerOperation = 200;
        save();
    }
}
