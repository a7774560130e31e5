// Stand-in for Minecraft 1.21's PreparableReloadListener under its intermediary name: the same type at run time.
package net.minecraft;

import net.minecraft.server.packs.resources.PreparableReloadListener;

public interface class_3302 extends PreparableReloadListener {
}
