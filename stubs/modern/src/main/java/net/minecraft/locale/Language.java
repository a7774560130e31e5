// Stand-in for Minecraft 1.21's Language.
package net.minecraft.locale;

public abstract class Language {
    /**
     * Minecraft's starts with bundled English strings, but this returns fallbacks.
     */
    private static volatile Language instance = new Language() {
        @Override
        public String getOrDefault(String key, String fallback) {
            return fallback;
        }
    };

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public abstract String getOrDefault(String key, String fallback);
}
