/*
 * Hooks the probe overlay renderer so TopHud sees each probe result and each render pass. At their
 * start, both registerProbeInfo overloads report to TopHud either the block, by dimension and
 * position, or the entity, by UUID, with its ProbeInfo. Each renderElements overload, with or
 * without the trailing boolean, calls TopHud.beginRender at its head and endRender on return. An
 * outer wrapper saves TopHud.currentFrame() before the call and hands it to TopHud.restore in a
 * finally block.
 */
package com.talrivio.polyglottooltip.legacy.mixin.theoneprobe;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.talrivio.polyglottooltip.legacy.integration.theoneprobe.TopHud;

import java.util.UUID;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IOverlayStyle;
import mcjty.theoneprobe.apiimpl.ProbeInfo;

import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "mcjty.theoneprobe.rendering.OverlayRenderer", remap = false)
public abstract class TopOverlayMixin {
	/**
	 * Shared descriptor prefix: NORMAL closes it right after the highlighted IElement, while
	 * FADING first adds a boolean, so the two constants name the two renderElements overloads.
	 */
	private static final String ARGS = "renderElements(Lmcjty/theoneprobe/apiimpl/ProbeInfo;Lmcjty/theoneprobe/api/IOverlayStyle;DDLmcjty/theoneprobe/api/IElement;";
	private static final String NORMAL = ARGS + ")V";
	private static final String FADING = ARGS + "Z)V";

	/**
	 * Block probes supply dimension and position; the entity overload below supplies a UUID
	 * instead.
	 */
	@Inject(
			method = "registerProbeInfo(ILnet/minecraft/util/math/BlockPos;Lmcjty/theoneprobe/apiimpl/ProbeInfo;)V",
			at = @At("HEAD"),
			require = 0
	)
	private static void polyglot$block(final int dim, final BlockPos pos, final ProbeInfo probeInfo, final CallbackInfo ci) {
		TopHud.registerBlock(dim, pos, probeInfo);
	}

	@Inject(
			method = "registerProbeInfo(Ljava/util/UUID;Lmcjty/theoneprobe/apiimpl/ProbeInfo;)V",
			at = @At("HEAD"),
			require = 0
	)
	private static void polyglot$entity(final UUID id, final ProbeInfo probeInfo, final CallbackInfo ci) {
		TopHud.registerEntity(id, probeInfo);
	}

	/**
	 * beginRender needs only the ProbeInfo about to be drawn; the other parameters exist to match
	 * the target signature.
	 */
	@Inject(
			method = NORMAL,
			at = @At("HEAD"),
			require = 0
	)
	private static void polyglot$begin(
			final ProbeInfo info,
			final IOverlayStyle style,
			final double x,
			final double y,
			final IElement highlighted,
			final CallbackInfo ci
	) {
		TopHud.beginRender(info);
	}

	@Inject(
			method = FADING,
			at = @At("HEAD"),
			require = 0
	)
	private static void polyglot$beginFading(
			final ProbeInfo info,
			final IOverlayStyle style,
			final double x,
			final double y,
			final IElement highlighted,
			final boolean escapeSensitive,
			final CallbackInfo ci
	) {
		TopHud.beginRender(info);
	}

	/**
	 * RETURN matches normal returns only, so if rendering throws, endRender is skipped and only
	 * the wrappers' finally-block restore still runs.
	 */
	@Inject(
			method = {NORMAL, FADING},
			at = @At("RETURN"),
			require = 0
	)
	private static void polyglot$end(final CallbackInfo ci) {
		TopHud.endRender();
	}

	/**
	 * WrapMethod surrounds the whole target, including the HEAD and RETURN injections above, so
	 * the frame is captured before beginRender and restored after endRender.
	 */
	@WrapMethod(method = NORMAL, require = 0)
	private static void polyglot$guard(
			final ProbeInfo info,
			final IOverlayStyle style,
			final double x,
			final double y,
			final IElement highlighted,
			final Operation<Void> original
	) {
		// Captured before the call, so restore gets the frame that was current on entry, whether
		// the render returns or throws.
		final TopHud.RenderFrame frame = TopHud.currentFrame();

		try {
			original.call(info, style, x, y, highlighted);
		} finally {
			TopHud.restore(frame);
		}
	}

	@WrapMethod(method = FADING, require = 0)
	private static void polyglot$guardFading(
			final ProbeInfo info,
			final IOverlayStyle style,
			final double x,
			final double y,
			final IElement highlighted,
			final boolean escapeSensitive,
			final Operation<Void> original
	) {
		// Same save and restore as the overload above, with escapeSensitive passed through
		// unchanged.
		final TopHud.RenderFrame frame = TopHud.currentFrame();

		try {
			original.call(info, style, x, y, highlighted, escapeSensitive);
		} finally {
			TopHud.restore(frame);
		}
	}
}
