package com.talrivio.polyglottooltip.legacy.integration.extracells;

import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.mixin.extracells.ExtraCellsTerminalAccessor;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/**
 * Fluid search text and tooltip names for Extra Cells' terminal.
 */
public final class ExtraCellsFluids {
    /** Search texts, cleared when the search is invalidated. */
    static final StorageSearchText TEXT = new StorageSearchText();

    private ExtraCellsFluids() {}

    public static String searchText(FluidStack stack, String displayName) {
        IntegrationGuard guard = ExtraCellsIntegration.active;
        // Without a running integration, stack or name, the displayed name is used unchanged.
        if (guard == null || displayName == null || stack == null) return displayName;
        // Texts are cached in TEXT until invalidateSearch clears it; the display name is the
        // guard's fallback.
        return guard.call(() -> TEXT.text(displayName, FluidSecondaryNames.names(stack)), displayName);
    }

    /** Adds the fluid's secondary names after its localized name in {@code lines}. */
    public static void appendNames(List<String> lines, FluidStack stack) {
        // A stack without a fluid adds nothing and leaves lines untouched.
        if (stack == null || stack.getFluid() == null) return;
        IngredientTooltips.appendAfter(ExtraCellsIntegration.active, lines, stack.getLocalizedName(),
                () -> FluidSecondaryNames.names(stack));
    }

    /** {@code lines} with the fluid's secondary names added, for a bucket's worth of the fluid. */
    public static List<String> withNames(List<String> lines, Fluid fluid) {
        if (fluid == null) return lines;
        // The name is the one a bucket's worth of the fluid shows.
        FluidStack stack = new FluidStack(fluid, Fluid.BUCKET_VOLUME);
        return IngredientTooltips.withNames(ExtraCellsIntegration.active, lines, stack.getLocalizedName(),
                () -> FluidSecondaryNames.names(stack));
    }

    static void refreshOpenTerminal() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        // Only a screen implementing the terminal accessor is refreshed; any other open screen is
        // left alone.
        if (screen instanceof ExtraCellsTerminalAccessor) ((ExtraCellsTerminalAccessor) screen).polyglot$updateFluids();
    }
}
