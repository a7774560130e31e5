// Stand-in for Actually Additions' ThePotionRings: the ring effects, named by their potion's key.
package de.ellpeck.actuallyadditions.mod.items.metalists;

public enum ThePotionRings {
    SPEED("effect.moveSpeed");

    public final String name;

    ThePotionRings(String name) {
        this.name = name;
    }
}
