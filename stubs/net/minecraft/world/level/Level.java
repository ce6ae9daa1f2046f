// Stand-in for the game's Level: block states, block entities and their tickers, entities and time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Null for a position never set; the game gives air there.
        return states.get(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * A new state of the same block keeps the block entity and hands it the state; another block
     * drops it, and an EntityBlock gets a new one with its ticker.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored here; the game uses them to choose neighbour updates and client
        // syncing.
        BlockState old = states.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null && old != null && old.m_60734_() == state.m_60734_()) {
            entity.m_155250_(state);
            return true;
        }
        if (entity != null) {
            entity.m_7651_();
            blockEntities.remove(pos);
            tickers.remove(pos);
        }
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity created = block.m_142194_(pos, state);
            if (created != null) {
                m_151523_(created);
                BlockEntityTicker ticker = block.m_142354_(this, state, (BlockEntityType) created.m_58903_());
                if (ticker != null) tickers.put(pos, ticker);
            }
        }
        return true;
    }

    public void m_151523_(BlockEntity entity) {
        entity.m_142339_(this);
        blockEntities.put(entity.m_58899_(), entity);
    }

    /** Tells clients that a block changed: nothing to compute here. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /** One game tick: time advances, then each block entity ticker runs with its block's current state. */
    public void tick() {
        gameTime++;
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
            e.getValue().tick(this, e.getKey(), states.get(e.getKey()), blockEntities.get(e.getKey()));
        }
    }
}
