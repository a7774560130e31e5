// Stand-in for Minecraft 1.12.2's EnumDyeColor.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable {
    WHITE("white", "white"), ORANGE("orange", "orange"), MAGENTA("magenta", "magenta"),
    LIGHT_BLUE("light_blue", "lightBlue"), YELLOW("yellow", "yellow"), LIME("lime", "lime"), PINK("pink", "pink"),
    GRAY("gray", "gray"), SILVER("silver", "silver"), CYAN("cyan", "cyan"), PURPLE("purple", "purple"),
    BLUE("blue", "blue"), BROWN("brown", "brown"), GREEN("green", "green"), RED("red", "red"), BLACK("black", "black");

    private final String name;
    private final String translationKey;

    EnumDyeColor(String name, String translationKey) {
        this.name = name;
        this.translationKey = translationKey;
    }

    public static EnumDyeColor func_176766_a(int dyeDamage) {
        // Damage outside 0 to 15 wraps here, so 17 gives RED and -1 gives WHITE; Minecraft's
        // lookup treats such damage as 0, which is black.
        return values()[15 - (dyeDamage & 15)];
    }

    public int func_176767_b() {
        return 15 - ordinal();
    }

    public String func_176762_d() {
        return translationKey;
    }

    @Override
    public String func_176610_l() {
        return name;
    }
}
