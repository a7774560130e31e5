// Stand-in for BetterP2P's Filter: the tunnel search box's @in, @out, @b, @u and @type filters; @type is Filter$5.
package com.projecturanus.betterp2p.client.gui;

import java.util.List;
import java.util.Locale;

public enum Filter {
    INPUT {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return !info.output;
        }
    },
    OUTPUT {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return info.output;
        }
    },
    BOUND {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return info.frequency != 0;
        }
    },
    UNBOUND {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return info.frequency == 0;
        }
    },
    TYPE {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            String type = info.type.getDispName().toLowerCase(Locale.ROOT);
            return args.stream().anyMatch(arg -> type.contains(arg.toLowerCase(Locale.ROOT)));
        }
    };

    public abstract boolean invoke(InfoWrapper info, List<String> args);
}
