// Stand-in for JEC's Match: the contains-check JEC puts in place of JEI's, through PinIn with JEC's settings, and the
// search tree legacy JEI uses.
package me.towdium.jecharacters.utils;

import me.towdium.jecharacters.JechConfig;
import me.towdium.pinin.PinIn;

public class Match {
    public static final PinIn context = new PinIn();

    public static boolean contains(String s, CharSequence cs) {
        return context.contains(s, cs.toString());
    }

    /** JEC calls this after its config changed. */
    public static void onConfigChange() {
        context.config().fZh2Z(JechConfig.enableFuzzyZh2z).commit();
    }

    public static FakeTree<Object> searcher() {
        return new FakeTree<>();
    }
}
