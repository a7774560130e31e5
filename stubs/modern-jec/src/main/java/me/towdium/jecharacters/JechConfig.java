// Stand-in for JEC's JechConfig: the settings the player changes in JEC's config.
package me.towdium.jecharacters;

public final class JechConfig {
    public static boolean enableFuzzyZh2z;

    private JechConfig() {
    }
}
