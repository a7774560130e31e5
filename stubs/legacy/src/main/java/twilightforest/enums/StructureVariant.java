// Stand-in for Twilight Forest's StructureVariant.
package twilightforest.enums;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum StructureVariant implements IStringSerializable {
    /**
     * Only three of Twilight Forest's structure variants.
     */
    HEDGE_MAZE, NAGA_COURTYARD, LICH_TOWER;

    @Override
    public String func_176610_l() {
        return name().toLowerCase(Locale.ROOT);
    }
}
