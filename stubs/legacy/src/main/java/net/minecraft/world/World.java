// Stand-in for Minecraft 1.12.2's World: block states by position and the loaded entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    private static final IBlockState AIR = new Block().func_149663_c("air").func_176223_P();

    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    protected World(WorldProvider provider) {
        field_73011_w = provider;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        // Always reports success; Minecraft returns false outside the build height or when nothing
        // changed.
        return true;
    }
}
