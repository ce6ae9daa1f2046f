/*
 * Runs the drill in a fresh server level for each test: a drill at POS with a chest above it, a
 * player using it with an item in hand, and level ticks that drive its work. Output lists and
 * speed are static settings that outlast a test, so each test first resets them. Assertions read
 * the drill's fuel, working flag and timer, the block state, chest slots, dropped entities and the
 * player's chat. Some tests also run server commands or read and write the settings files.
 */
package com.melrilia.powerfulldrill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Chest;
import standin.Loader;

class DrillTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private ServerLevel level;
    private Chest chest;
    private Player player;
    private DrillBlock block;

    @BeforeAll
    static void load() throws Exception {
        Loader.load(PowerfulDrillMod.class);
    }

    /** A drill placed by a player facing east, under a chest, making two iron ore every 4 ticks. */
    @BeforeEach
    void placeDrill() {
        // These are static, and the speed is also written to disk, so they are reset before each
        // test. The JSON entry yields exactly two iron ore per operation (weight 1, min 2, max 2),
        // and the gold ore config line is used only once every JSON entry is rejected.
        OutputConfig.setOutputs(List.of(new OutputConfig.Entry("minecraft:iron_ore", 1, 2, 2)));
        ModConfigs.OUTPUTS.set(List.of("minecraft:gold_ore|1|3|3"));
        // At four ticks per operation, one coal's 10 fuel lasts 40 ticks.
        DrillSettings.setTicksPerOperation(4);
        level = new ServerLevel();
        chest = new Chest(POS.m_7494_());
        level.m_151523_(chest);
        block = (DrillBlock) ModBlocks.DRILL.get();
        level.m_7731_(POS, block.m_5573_(new BlockPlaceContext(Direction.EAST)), 3);
        player = new Player(level);
    }

    private DrillBlockEntity drill() {
        return (DrillBlockEntity) level.m_7702_(POS);
    }

    private BlockState state() {
        return level.m_8055_(POS);
    }

    /**
     * The state is read from the level passed in, so a client level must hold the drill first; the
     * held stack is the same object the assertions inspect afterwards.
     */
    private InteractionResult use(Level in, InteractionHand hand, ItemStack held) {
        player.m_21008_(hand, held);
        return block.m_6227_(in.m_8055_(POS), in, POS, player, hand, new BlockHitResult());
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    /** Fuels the drill with one coal and runs one operation; returns what reached the empty chest. */
    private ItemStack output() {
        // With every slot empty the output lands in slot 0, and one coal's fuel plus four ticks
        // give exactly one operation.
        Arrays.fill(chest.slots, ItemStack.f_41583_);
        use(level, InteractionHand.MAIN_HAND, new ItemStack(Items.f_42413_));
        tick(4);
        return chest.slots[0];
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(id));
    }

    @Test
    void placingFacesThePlayerUnlitAndGlowsOnlyWhileLit() {
        // The placement context faces east and the drill ends up facing west, toward the player.
        assertEquals(Direction.WEST, state().m_61143_(DrillBlock.f_54117_));
        assertFalse(state().m_61143_(DrillBlock.LIT));
        assertEquals(0, block.getLightEmission(state(), level, POS));
        assertEquals(6, block.getLightEmission(state().m_61124_(DrillBlock.LIT, true), level, POS));
    }

    @Test
    void coalInHandAddsFuelAndStartsAnIdleDrillFromZero() {
        // A tag with workTimer 3 and no fuel leaves the drill idle part-way through a count, so
        // the check below shows that starting it resets the timer to 0.
        CompoundTag idle = new CompoundTag();
        idle.m_128405_("workTimer", 3);
        drill().m_142466_(idle);
        ItemStack coal = new ItemStack(Items.f_42413_, 5);

        assertEquals(InteractionResult.CONSUME, use(level, InteractionHand.MAIN_HAND, coal));
        assertEquals(4, coal.m_41613_());
        assertEquals(10, drill().getFuel());
        assertTrue(drill().isWorking());
        assertEquals(0, drill().getWorkTimer());
        assertTrue(state().m_61143_(DrillBlock.LIT));
        assertEquals(List.of("Added 10 fuel to the drill."), player.chat);
    }

    @Test
    void creativePlayerKeepsTheCoalBlockItBurns() {
        player.creative = true;
        ItemStack coalBlock = new ItemStack(Items.f_42200_, 2);
        use(level, InteractionHand.MAIN_HAND, coalBlock);
        // One coal block is 100 fuel and only one block is burnt per use; in creative the stack
        // keeps both.
        assertEquals(100, drill().getFuel());
        assertEquals(2, coalBlock.m_41613_());
    }

    @Test
    void anythingElseShowsTheStatus() {
        use(level, InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(List.of("=== Drill ===", "Fuel: 0", "Status: stopped",
                "Put a chest on top of the drill to collect its output.", "Feed coal from a hopper into the drill's left side.",
                "Right-click with coal, charcoal or a coal block to add fuel."), player.chat);

        // At 100 ticks per operation, three ticks leave the timer at 3 with 97 ticks to go, which
        // the status shows as 5 s. A non-fuel item then shows the status and still returns
        // CONSUME.
        DrillSettings.setTicksPerOperation(100);
        use(level, InteractionHand.MAIN_HAND, new ItemStack(Items.f_42413_));
        tick(3);
        player.chat.clear();
        assertEquals(InteractionResult.CONSUME, use(level, InteractionHand.MAIN_HAND, new ItemStack(Items.f_151049_)));
        assertEquals(List.of("Fuel: 10", "Status: working", "Next output in 5 s"), player.chat.subList(1, 4));
    }

    @Test
    void offHandAndClientLevelDoNothing() {
        ItemStack coal = new ItemStack(Items.f_42413_);
        // The off hand gets CONSUME but burns nothing; the same coal is reused below and stays
        // whole.
        assertEquals(InteractionResult.CONSUME, use(level, InteractionHand.OFF_HAND, coal));

        Level client = new Level(true);
        client.m_7731_(POS, state(), 3);
        assertEquals(InteractionResult.SUCCESS, use(client, InteractionHand.MAIN_HAND, coal));
        assertEquals(1, coal.m_41613_());
        assertEquals(0, drill().getFuel());
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void onlyTheLeftSideTakesFuelAndBurnsWholeStacks() {
        // Facing west, the drill's left is south, and every other side, including a null side,
        // exposes no item handler.
        for (Direction side : new Direction[] {Direction.NORTH, Direction.EAST, Direction.WEST, Direction.UP, Direction.DOWN, null}) {
            assertNull(drill().getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElse(null));
        }
        IItemHandler left = drill().getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.SOUTH).orElse(null);
        ItemStack shards = new ItemStack(Items.f_151049_, 3);
        assertSame(shards, left.insertItem(0, shards, false));
        // A simulated insert takes all three but adds no fuel; the real one burns the whole stack
        // at once, 3 × 10 = 30 fuel.
        assertTrue(left.insertItem(0, new ItemStack(Items.f_42414_, 3), true).m_41619_());
        assertEquals(0, drill().getFuel());
        assertTrue(left.insertItem(0, new ItemStack(Items.f_42414_, 3), false).m_41619_());
        assertEquals(30, drill().getFuel());
        assertTrue(state().m_61143_(DrillBlock.LIT));
    }

    @Test
    void drillingBurnsOneFuelAnOutputAndStopsWhenDry() {
        use(level, InteractionHand.MAIN_HAND, new ItemStack(Items.f_42413_));
        // Three of the four ticks give nothing; the fourth spends one fuel and yields the two iron
        // ore.
        tick(3);
        assertTrue(chest.slots[0].m_41619_());
        tick(1);
        assertEquals(9, drill().getFuel());
        assertSame(item("minecraft:iron_ore"), chest.slots[0].m_41720_());
        assertEquals(2, chest.slots[0].m_41613_());

        // 36 more ticks are nine more operations: ten in all, 20 ore, and all 10 fuel gone, so the
        // drill stops and goes dark.
        tick(36);
        assertEquals(20, chest.slots[0].m_41613_());
        assertEquals(0, drill().getFuel());
        assertFalse(drill().isWorking());
        assertFalse(state().m_61143_(DrillBlock.LIT));
        // The five particle sends and the 20 ore stay the same over eight more ticks, so a stopped
        // drill neither sends particles nor drills.
        assertEquals(5, level.particlesSent);
        tick(8);
        assertEquals(5, level.particlesSent);
        assertEquals(20, chest.slots[0].m_41613_());
    }

    @Test
    void outputMergesIntoTheChestAndDropsWhatDoesNotFit() {
        Arrays.fill(chest.slots, new ItemStack(Items.f_151049_, 64));
        // Every slot is full except slot 5, which is one short of 64, so one ore merges there and
        // the other drops.
        chest.slots[5] = new ItemStack(item("minecraft:iron_ore"), 63);
        use(level, InteractionHand.MAIN_HAND, new ItemStack(Items.f_42413_));
        tick(4);
        assertEquals(64, chest.slots[5].m_41613_());
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals(1, dropped.m_32055_().m_41613_());
        // The leftover drops as an item entity at y 65.1, above a drill at y 64.
        assertEquals(65.1, dropped.m_20186_(), 1e-9);
    }

    @Test
    void outputsFallBackFromJsonToConfigToBuiltIns() {
        // Every JSON entry is rejected: an unknown item, weight 0, min 0, min 2 above max 1, and
        // an id that does not parse. So the config's three gold ore come out.
        OutputConfig.setOutputs(List.of(new OutputConfig.Entry("minecraft:nothing", 1, 1, 1), new OutputConfig.Entry("minecraft:iron_ore", 0, 1, 1),
                new OutputConfig.Entry("minecraft:iron_ore", 1, 0, 1), new OutputConfig.Entry("minecraft:iron_ore", 1, 2, 1),
                new OutputConfig.Entry("Not An Id", 1, 1, 1)));
        assertSame(item("minecraft:gold_ore"), output().m_41720_());
        assertEquals(3, chest.slots[0].m_41613_());

        // Config lines that fail the same checks leave the built-in list. The assertion accepts
        // any item whose id ends in _ore or _block, or either of two named items.
        ModConfigs.OUTPUTS.set(List.of("minecraft:nothing|1|1|1", "minecraft:gold_ore|0|1|1", "minecraft:gold_ore|1|0|1", "minecraft:gold_ore|1|2|1"));
        Item builtIn = output().m_41720_();
        assertTrue(builtIn == Items.f_151049_ || builtIn == Blocks.f_50652_.m_5456_()
                || ForgeRegistries.ITEMS.getKey(builtIn).toString().matches("minecraft:.*_(ore|block)"), builtIn::toString);

        // With one line lacking the four fields and one whose id does not parse, the test expects
        // one item of a single fixed fallback block.
        ModConfigs.OUTPUTS.set(List.of("garbage", "Not An Id|5|2|2"));
        ItemStack fallback = output();
        assertSame(Blocks.f_50652_.m_5456_(), fallback.m_41720_());
        assertEquals(1, fallback.m_41613_());
    }

    @Test
    void outputFileStartsEmptyReadsBrokenJsonAsEmptyAndResetWritesTheDefaults() throws Exception {
        // A missing file is created as an empty JSON array, and a truncated one loads as an empty
        // list. resetToDefaults writes the 21 default entries, which reload then reads back.
        Files.deleteIfExists(OutputConfig.getPath());
        OutputConfig.loadOrCreate();
        assertEquals("[]", Files.readString(OutputConfig.getPath()).trim());
        Files.writeString(OutputConfig.getPath(), "[{\"id\": \"minecraft:iron_ore\",");
        OutputConfig.loadOrCreate();
        assertTrue(OutputConfig.getOutputs().isEmpty());
        OutputConfig.resetToDefaults();
        OutputConfig.reload();
        assertEquals(21, OutputConfig.getOutputs().size());
    }

    @Test
    void savingKeepsFuelWorkingAndTimer() {
        use(level, InteractionHand.MAIN_HAND, new ItemStack(Items.f_42413_));
        tick(3);
        DrillBlockEntity loaded = new DrillBlockEntity(POS, state());
        loaded.m_142466_(drill().m_187482_());
        assertEquals(10, loaded.getFuel());
        assertTrue(loaded.isWorking());
        assertEquals(3, loaded.getWorkTimer());
    }

    @Test
    void reloadCommandsRereadTheJsonOrNeedLevelTwo() throws Exception {
        Files.writeString(OutputConfig.getPath(), "[{\"id\": \"minecraft:diamond_ore\", \"weight\": 1, \"min\": 1, \"max\": 1}]");
        // imbadrill reload works at permission level 0 and rereads the JSON, so the next output is
        // diamond ore.
        Loader.SERVER_COMMANDS.execute("imbadrill reload", new CommandSourceStack(player, 0));
        assertEquals(List.of("ImbaDrill outputs reloaded from JSON"), player.chat);
        assertSame(item("minecraft:diamond_ore"), output().m_41720_());

        // At level 1 the powerfulldrill literal's requirement fails, so the dispatcher finds no
        // match and throws; at level 2 the command only asks for a restart.
        assertThrows(CommandSyntaxException.class, () -> Loader.SERVER_COMMANDS.execute("powerfulldrill reload", new CommandSourceStack(player, 1)));
        player.chat.clear();
        Loader.SERVER_COMMANDS.execute("powerfulldrill reload", new CommandSourceStack(player, 2));
        assertEquals(List.of("Please restart the game to reload the Powerful Drill config."), player.chat);
    }

    @Test
    void speedFileIsReadAtLeastOneAndWrittenBySetAndReset() throws Exception {
        // A speed of 0 in the file is read as 1; 37 is read as it stands.
        Files.writeString(DrillSettings.getPath(), "{\"ticks_per_operation\": 0}");
        DrillSettings.reload();
        assertEquals(1, DrillSettings.getTicksPerOperation());
        Files.writeString(DrillSettings.getPath(), "{\"ticks_per_operation\": 37}");
        DrillSettings.reload();
        assertEquals(37, DrillSettings.getTicksPerOperation());

        // setTicksPerOperation writes the file at once; after a reset and deleting the file,
        // loadOrCreate writes the default 200.
        DrillSettings.setTicksPerOperation(50);
        assertTrue(Files.readString(DrillSettings.getPath()).contains("50"));
        DrillSettings.resetToDefaults();
        Files.delete(DrillSettings.getPath());
        DrillSettings.loadOrCreate();
        assertTrue(Files.readString(DrillSettings.getPath()).contains("\"ticks_per_operation\": 200"));
    }
}
