// Stand-in for Minecraft 1.21's TagKey under its intermediary name (a record, as TagKey is; its Mojmap twin is named by
// no code): the registry and the tag by their ids.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public record class_6862<T>(ResourceLocation registry, ResourceLocation location) {
}
