/*
 * Renders The One Probe HUD through OverlayRenderer and checks the lines it records. Item titles
 * and fluid labels must get the secondary name in parentheses once, even across a second render.
 * After an element throws, the next render must start from the untouched tree. Switching the
 * language to zh_cn changes the lines again. Nomi Labs elements are then checked with a second
 * probe info at the same position.
 */
package com.talrivio.polyglottooltip.legacy.integration.theoneprobe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import com.nomiceu.nomilabs.integration.top.CustomNameElement;
import com.nomiceu.nomilabs.integration.top.LabsFluidNameElement;
import com.nomiceu.nomilabs.integration.top.LabsTankGaugeElement;

import java.io.File;
import java.util.Arrays;

import mcjty.theoneprobe.apiimpl.ProbeInfo;
import mcjty.theoneprobe.apiimpl.elements.ElementFluidLabel;
import mcjty.theoneprobe.apiimpl.elements.ElementHorizontal;
import mcjty.theoneprobe.apiimpl.elements.ElementItemLabel;
import mcjty.theoneprobe.apiimpl.elements.ElementItemStack;
import mcjty.theoneprobe.apiimpl.elements.ElementVertical;
import mcjty.theoneprobe.rendering.OverlayRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class TopHudTest {
    @TempDir
    File game;

    @Test
    void probeTitleAndFluidLabelGetTheSuffixOncePerFrameAndTheTreeIsRestoredEvenAfterAThrow() {
        ForgeClient client = ModsClient.start(game);
        // The client gets a world before any probe info is registered or rendered.
        client.minecraft.field_71441_e = new WorldClient(0);
        ItemStack stone = ForgeClient.item("stone");
        // A one-element array lets the lambda below see a flag the test flips later; a local
        // boolean could not be reassigned once captured.
        boolean[] failing = {false};
        ProbeInfo info = new ProbeInfo();
        // The item label sits two levels deep, in a vertical inside a horizontal, so the suffix
        // has to reach nested elements.
        info.element(new ElementHorizontal().element(new ElementItemStack(stone))
                .element(new ElementVertical().element(new ElementItemLabel(stone))));
        info.element(new ElementFluidLabel(new FluidStack(FluidRegistry.WATER, 1000)));
        // This element throws only while the flag is set, which makes one render fail partway.
        info.element(hud -> {
            if (failing[0]) {
                throw new IllegalStateException("render");
            }
        });
        OverlayRenderer.registerProbeInfo(0, new BlockPos(0, 64, 0), info);

        // Two renders in a row, the second with true, must still show the suffix only once per
        // line.
        OverlayRenderer.renderHUD(null, false);
        OverlayRenderer.renderHUD(null, true);
        assertEquals(Arrays.asList("Stone (石头)", "Water (水)"), OverlayRenderer.hud);
        failing[0] = true;
        // The throw leaves renderHUD, and the next render must not show a suffix left over from
        // the failed frame.
        assertThrows(IllegalStateException.class, () -> OverlayRenderer.renderHUD(null, false));
        failing[0] = false;

        client.lang("zh_cn");
        // With zh_cn, stone is shown as 石头 and water as Water, neither with a suffix.
        OverlayRenderer.renderHUD(null, false);
        assertEquals(Arrays.asList("石头", "Water"), OverlayRenderer.hud);

        client.lang("en_us");
        ProbeInfo labs = new ProbeInfo();
        labs.element(new ElementHorizontal().element(new ElementItemStack(stone)).element(new CustomNameElement("Quarry")));
        labs.element(new LabsFluidNameElement(new FluidStack(FluidRegistry.WATER, 1000)));
        // The gauge holds 500 of lava with a capacity of 1000, and is expected as "Lava (熔岩): 500
        // / 1000 mB".
        labs.element(new LabsTankGaugeElement(new FluidStack(FluidRegistry.LAVA, 500), 1000, true));
        // It is registered at the same position as before, and only the labs lines are expected
        // afterwards.
        OverlayRenderer.registerProbeInfo(0, new BlockPos(0, 64, 0), labs);
        OverlayRenderer.renderHUD(null, false);
        // The custom name Quarry gets no suffix, and the fluid name keeps its {=name=} marker in
        // front of the suffixed name.
        assertEquals(Arrays.asList("Quarry", "{=name=}Water (水)", "Lava (熔岩): 500 / 1000 mB"), OverlayRenderer.hud);
    }
}
