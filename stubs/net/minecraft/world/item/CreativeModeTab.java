// Stand-in for the game's CreativeModeTab: a titled tab and the items it displays.
package net.minecraft.world.item;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    /** What the tab shows once built; the game merges an item added twice. */
    public final Set<Item> displayItems = new LinkedHashSet<>();
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) {
        this.generator = generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the tab from its own generator; the loader then lets mods add to it. */
    public void buildContents() {
        displayItems.clear();
        generator.m_257865_(null, item -> displayItems.add(item.m_5456_()));
    }

    @FunctionalInterface
    public interface Output {
        void m_246326_(ItemLike item);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(Object parameters, Output output);
    }

    public static class Builder {
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        /**
         * The title is dropped here, unlike the game, which keeps it.
         */
        public Builder m_257941_(Component title) {
            return this;
        }

        /**
         * The icon is dropped here, unlike the game, which keeps it.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(generator);
        }
    }
}
