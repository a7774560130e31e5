package com.talrivio.polyglottooltip.legacy.integration.theoneprobe;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.hud.HudNames;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;
import com.talrivio.polyglottooltip.legacy.mixin.theoneprobe.AbstractElementPanelAccessor;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/**
 * Remembers where each probe result came from, and around each render of a result applies the
 * secondary-name edits to its cached tree, then undoes them so the next frame starts clean.
 */
public final class TopHud {

    /** Where a probe result came from; it names the result's subject item (null for a text-only title). */
    interface Origin {
        SecondaryNames names(ItemStack subject);
    }

    /** One render in progress and the edits it made; frames nest when renders do. */
    public static final class RenderFrame {
        private final RenderFrame previous;
        private final TopElements elements = new TopElements();

        private RenderFrame(RenderFrame previous) {
            this.previous = previous;
        }
    }

    private static final Origin UNKNOWN = ItemNames::of;

    /** Weak keys: a result goes away once the probe stops caching it. */
    private static final Map<ProbeInfo, Origin> ORIGINS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Rendering happens on the client thread only. */
    private static RenderFrame current;

    private TopHud() {
    }

    public static void registerBlock(int dim, BlockPos pos, ProbeInfo info) {
        WorldClient world = Minecraft.func_71410_x().field_71441_e;
        Block block = world == null || world.field_73011_w.getDimension() != dim
                ? null : world.func_180495_p(pos).func_177230_c();
        ORIGINS.put(info, subject -> HudNames.block(block, () -> subject));
    }

    public static void registerEntity(UUID id, ProbeInfo info) {
        WorldClient world = Minecraft.func_71410_x().field_71441_e;
        Entity entity = world == null ? null
                : world.field_72996_f.stream().filter(e -> e.func_110124_au().equals(id)).findFirst().orElse(null);
        // Weakly held: a cached probe result must not keep the entity, and its world, after the player leaves.
        WeakReference<Entity> held = new WeakReference<>(entity);
        ORIGINS.put(info, entity == null ? UNKNOWN : subject -> HudNames.entity(held.get()));
    }

    /** A frame is opened even when the integration is off, so endRender always closes its own. */
    public static void beginRender(ProbeInfo info) {
        RenderFrame frame = new RenderFrame(current);
        current = frame;
        IntegrationGuard guard = TopIntegration.active;
        if (guard == null || !guard.active() || info == null) {
            return;
        }
        Origin origin = ORIGINS.getOrDefault(info, UNKNOWN);
        List<IElement> root = ((AbstractElementPanelAccessor) info).polyglot$getChildren();
        guard.run(() -> {
            frame.elements.header(root, origin);
            frame.elements.fluids(root, stack -> FluidSecondaryNames.names(stack).names());
        });
    }

    public static void endRender() {
        RenderFrame frame = current;
        if (frame != null) {
            restore(frame.previous);
        }
    }

    /** The frame open now, or null when no render is running. */
    public static RenderFrame currentFrame() {
        return current;
    }

    /** Undoes every frame opened after {@code frame}; nothing happens when {@code frame} is already current. */
    public static void restore(RenderFrame frame) {
        while (current != null && current != frame) {
            current.elements.undo();
            current = current.previous;
        }
    }
}
