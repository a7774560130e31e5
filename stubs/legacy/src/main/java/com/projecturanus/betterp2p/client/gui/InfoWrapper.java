// Stand-in for BetterP2P's InfoWrapper: one P2P tunnel as its GUI lists it.
package com.projecturanus.betterp2p.client.gui;

import com.projecturanus.betterp2p.util.p2p.TunnelInfo;

public final class InfoWrapper {
    public final TunnelInfo type;
    public final boolean output;
    public final short frequency;

    public InfoWrapper(TunnelInfo type, boolean output, short frequency) {
        this.type = type;
        this.output = output;
        this.frequency = frequency;
    }
}
