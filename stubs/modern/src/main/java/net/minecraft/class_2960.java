// Stand-in for Minecraft 1.21's ResourceLocation under its intermediary name: the same class at run time.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class class_2960 extends ResourceLocation {
    private class_2960(String namespace, String path) {
        super(namespace, path);
    }

    /** ResourceLocation.fromNamespaceAndPath under its intermediary name. */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }
}
