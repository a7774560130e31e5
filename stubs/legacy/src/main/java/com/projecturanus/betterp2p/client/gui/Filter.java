// Stand-in for BetterP2P's Filter: the "@" filters of the tunnel search box; the fifth, "@type", is Filter$5.
package com.projecturanus.betterp2p.client.gui;

import java.util.List;
import java.util.Locale;

public enum Filter {
    INPUT("@in") {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return !info.output;
        }
    },
    OUTPUT("@out") {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return info.output;
        }
    },
    BOUND("@b") {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return info.frequency != 0;
        }
    },
    UNBOUND("@u") {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            return info.frequency == 0;
        }
    },
    TYPE("@type") {
        @Override
        public boolean invoke(InfoWrapper info, List<String> args) {
            String type = info.type.getDispName().toLowerCase(Locale.ROOT);
            return args.stream().anyMatch(arg -> type.contains(arg.toLowerCase(Locale.ROOT)));
        }
    };

    public final String prefix;

    Filter(String prefix) {
        this.prefix = prefix;
    }

    public abstract boolean invoke(InfoWrapper info, List<String> args);
}
