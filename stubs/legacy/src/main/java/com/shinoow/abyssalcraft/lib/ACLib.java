// Stand-in for AbyssalCraft's ACLib: the crystal names, indexed by metadata.
package com.shinoow.abyssalcraft.lib;

public class ACLib {
    public static String[] crystalNames = {"Iron", "Gold", "Sulfur"};
}
