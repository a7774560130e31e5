// Stand-in for AE2's Platform.
package appeng.util;

public final class Platform {
    private Platform() {
    }

    public static String getModName(String modId) {
        return modId;
    }
}
