// Stand-in for Minecraft 1.21's ProfilerFiller.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
