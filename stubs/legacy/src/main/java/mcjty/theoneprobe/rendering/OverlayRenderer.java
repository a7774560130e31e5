// Stand-in for The One Probe's OverlayRenderer: caches the latest probe result and draws it each frame.
package mcjty.theoneprobe.rendering;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IOverlayStyle;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import net.minecraft.util.math.BlockPos;

public class OverlayRenderer {
    private static ProbeInfo lastInfo;
    /** The HUD's lines as the last frame drew them. */
    public static List<String> hud = new ArrayList<>();

    public static void registerProbeInfo(int dim, BlockPos pos, ProbeInfo probeInfo) {
        lastInfo = probeInfo;
    }

    public static void registerProbeInfo(UUID uuid, ProbeInfo probeInfo) {
        lastInfo = probeInfo;
    }

    /** One frame of the HUD: draws the cached result, fading while the probe is no longer held. */
    public static void renderHUD(IOverlayStyle style, boolean fading) {
        hud = new ArrayList<>();
        if (lastInfo == null) {
            return;
        }
        if (fading) {
            renderElements(lastInfo, style, 0, 0, null, true);
        } else {
            renderElements(lastInfo, style, 0, 0, null);
        }
    }

    public static void renderElements(ProbeInfo probeInfo, IOverlayStyle style, double x, double y, IElement extra) {
        probeInfo.render(hud);
    }

    public static void renderElements(ProbeInfo probeInfo, IOverlayStyle style, double x, double y, IElement extra,
                                      boolean escapeSensitive) {
        probeInfo.render(hud);
    }
}
