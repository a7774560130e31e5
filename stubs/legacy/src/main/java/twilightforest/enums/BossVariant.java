// Stand-in for Twilight Forest's BossVariant.
package twilightforest.enums;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum BossVariant implements IStringSerializable {
    /**
     * Only three of Twilight Forest's boss variants.
     */
    NAGA, LICH, HYDRA;

    @Override
    public String func_176610_l() {
        return name().toLowerCase(Locale.ROOT);
    }
}
