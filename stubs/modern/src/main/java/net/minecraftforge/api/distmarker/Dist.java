// Stand-in for Forge 1.20.1's Dist.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
