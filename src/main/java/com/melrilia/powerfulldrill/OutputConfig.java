/*
 * Keeps the drill output table in powerfulldrill_outputs.json in the Forge config directory,
 * mirrored in a static cached list. Every public method is synchronized on the class, so reads,
 * writes and cache swaps never interleave. loadOrCreate either reads the file or, if it does not
 * exist, writes an empty list to it. setOutputs and resetToDefaults replace the cache and then
 * write it straight back out.
 */
package com.melrilia.powerfulldrill;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class OutputConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the generic List<Entry> type so that Gson builds Entry objects rather
     * than raw maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<Entry>>(){}.getType();

    private static List<Entry> cache = new ArrayList<>();
    /**
     * This is resolved once, when the class initializes.
     */
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("powerfulldrill_outputs.json");

    public static Path getPath() {
        return CONFIG_PATH;
    }

    public static synchronized void loadOrCreate() {
        Path p = getPath();
        // A missing file produces an empty cache saved as an empty JSON array; the defaults are
        // not written here.
        if (!Files.exists(p)) {
            cache = new ArrayList<>();
            save();
            return;
        }
        try (Reader r = Files.newBufferedReader(p)) {
            List<Entry> list = GSON.fromJson(r, LIST_TYPE);
            // Gson returns null for an empty file, so the result is normalized to an empty list.
            cache = list != null ? list : new ArrayList<>();
        } catch (IOException | JsonParseException e) {
            // keep cache empty on a read or syntax error
            cache = new ArrayList<>();
        }
    }

    /**
     * Creates the parent directory if needed, then writes the cache as pretty-printed JSON. An
     * IOException is swallowed, so a failed write leaves the cache updated but the file stale.
     */
    public static synchronized void save() {
        Path p = getPath();
        try {
            if (!Files.exists(p.getParent())) Files.createDirectories(p.getParent());
            try (Writer w = Files.newBufferedWriter(p)) {
                GSON.toJson(cache, LIST_TYPE, w);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns the live cached list, so any change a caller makes to it alters the cache without
     * saving it.
     */
    public static synchronized List<Entry> getOutputs() { if (cache == null) loadOrCreate(); return cache; }
    public static synchronized void reload() { loadOrCreate(); }
    /**
     * Returns a shallow copy; the Entry records are shared with the cache, but they are immutable.
     */
    public static synchronized List<Entry> copyOutputs() { if (cache == null) loadOrCreate(); return new ArrayList<>(cache); }
    /**
     * Copies the argument, so later edits to the caller's list do not reach the cache; a null
     * argument throws from the ArrayList constructor before anything is saved.
     */
    public static synchronized void setOutputs(List<Entry> entries) { cache = new ArrayList<>(entries); save(); }

    public static synchronized void resetToDefaults() { cache = new ArrayList<>(defaultEntries()); save(); }

    /**
     * The record component names id, weight, min and max are the JSON field names.
     */
    public static record Entry(String id, int weight, int min, int max) {
        public ItemStack resolve() {
            try {
                // An id the ResourceLocation constructor rejects throws, and that exception is
                // caught below; an unknown id that returns null also yields ItemStack.f_41583_.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                return item == null ? ItemStack.f_41583_ : new ItemStack(item);
            } catch (Exception ignored) { return ItemStack.f_41583_; }
        }
    }

    /**
     * There are 21 default entries: 10 stone-layer ores and drops, 8 deepslate ores and 3 raw
     * blocks. Their weights total 164 + 121 + 3 = 288.
     */
    private static List<Entry> defaultEntries() {
        List<Entry> list = new ArrayList<>();
        list.add(new Entry("minecraft:cobblestone", 40, 1, 3));
        list.add(new Entry("minecraft:coal_ore", 35, 1, 3));
        list.add(new Entry("minecraft:iron_ore", 22, 1, 3));
        list.add(new Entry("minecraft:copper_ore", 22, 1, 3));
        list.add(new Entry("minecraft:redstone_ore", 14, 1, 3));
        list.add(new Entry("minecraft:lapis_ore", 10, 1, 3));
        list.add(new Entry("minecraft:gold_ore", 8, 1, 3));
        list.add(new Entry("minecraft:amethyst_shard", 8, 1, 3));
        list.add(new Entry("minecraft:diamond_ore", 3, 1, 3));
        list.add(new Entry("minecraft:emerald_ore", 2, 1, 3));
        // deepslate variants
        list.add(new Entry("minecraft:deepslate_coal_ore", 40, 1, 3));
        list.add(new Entry("minecraft:deepslate_iron_ore", 22, 1, 3));
        list.add(new Entry("minecraft:deepslate_copper_ore", 22, 1, 3));
        list.add(new Entry("minecraft:deepslate_redstone_ore", 14, 1, 3));
        list.add(new Entry("minecraft:deepslate_lapis_ore", 10, 1, 3));
        list.add(new Entry("minecraft:deepslate_gold_ore", 8, 1, 3));
        list.add(new Entry("minecraft:deepslate_diamond_ore", 3, 1, 3));
        list.add(new Entry("minecraft:deepslate_emerald_ore", 2, 1, 3));
        // raw blocks rare
        list.add(new Entry("minecraft:raw_iron_block", 1, 1, 1));
        list.add(new Entry("minecraft:raw_gold_block", 1, 1, 1));
        list.add(new Entry("minecraft:raw_copper_block", 1, 1, 1));
        return list;
    }
}
