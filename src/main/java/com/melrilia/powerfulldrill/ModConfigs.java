/*
 * Defines a common Forge config section "imbadrill" holding one list, "outputs", of pipe-separated
 * strings, and turns that list into OutputEntry objects on request. The static block builds the
 * spec once at class load. get() parses the current strings on every call, so edited values show
 * up on the next call. A string that cannot be parsed becomes a cobblestone entry instead of
 * throwing.
 */
package com.melrilia.powerfulldrill;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class ModConfigs {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> OUTPUT_STRINGS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> OUTPUTS;

    static {
        BUILDER.push("imbadrill");
        // The list validator only checks that an element is a String containing "|". So a value
        // like "abc|x" is accepted here and is only caught later by parse, which falls back to
        // cobblestone.
        OUTPUT_STRINGS = BUILDER
                .comment("Drill outputs: entries formatted as 'namespace:item|weight|min|max'. Example: minecraft:iron_ore|22|1|3")
                .defineList("outputs", defaultOutputs(), o -> o instanceof String && ((String) o).contains("|"));
        BUILDER.pop();
        // The build must come after pop() and after every define, or the spec would be missing the
        // section or the list.
        SPEC = BUILDER.build();
        // OUTPUTS is the same ConfigValue object as OUTPUT_STRINGS, exposed publicly.
        OUTPUTS = OUTPUT_STRINGS;
    }

    /**
     * These are the default entries written into a fresh TOML file. Their weights add up to
     * 35+40+22+22+14+10+8+8+3+2 = 164, and each entry spans 1 to 3.
     */
    private static List<String> defaultOutputs() {
        List<String> list = new ArrayList<>();
        list.add("minecraft:cobblestone|35|1|3");
        list.add("minecraft:coal_ore|40|1|3");
        list.add("minecraft:iron_ore|22|1|3");
        list.add("minecraft:copper_ore|22|1|3");
        list.add("minecraft:redstone_ore|14|1|3");
        list.add("minecraft:lapis_ore|10|1|3");
        list.add("minecraft:gold_ore|8|1|3");
        list.add("minecraft:amethyst_shard|8|1|3");
        list.add("minecraft:diamond_ore|3|1|3");
        list.add("minecraft:emerald_ore|2|1|3");
        return list;
    }

    public static List<OutputEntry> get() {
        return OUTPUT_STRINGS.get().stream().map(OutputEntry::parse).collect(Collectors.toList());
    }

    public static class OutputEntry {
        public final ResourceLocation itemId;
        public final int weight;
        public final int min;
        public final int max;

        public OutputEntry(ResourceLocation itemId, int weight, int min, int max) {
            this.itemId = itemId;
            this.weight = weight;
            this.min = min;
            this.max = max;
        }

        public static OutputEntry parse(String s) {
            try {
                // The pipe is escaped because split takes a regex. For example,
                // "minecraft:iron_ore|22|1|3" gives the id minecraft:iron_ore, weight 22, min 1
                // and max 3. Fields past the fourth are ignored, and nothing checks that min is
                // not greater than max.
                String[] parts = s.split("\\|");
                ResourceLocation id = new ResourceLocation(parts[0]);
                int weight = Integer.parseInt(parts[1]);
                int min = Integer.parseInt(parts[2]);
                int max = Integer.parseInt(parts[3]);
                return new OutputEntry(id, weight, min, max);
            } catch (Exception e) {
                return new OutputEntry(new ResourceLocation("minecraft:cobblestone"), 1, 1, 1);
            }
        }

        public ItemStack resolveItem() {
            Item item = ForgeRegistries.ITEMS.getValue(itemId);
            // An id that the item registry resolves to null gives the ItemStack.f_41583_ constant
            // instead of a new stack.
            return item == null ? ItemStack.f_41583_ : new ItemStack(item);
        }
    }
}
