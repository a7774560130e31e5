// Stand-in for Thermal Dynamics' TDDucts: the ducts by id.
package cofh.thermaldynamics.duct;

public class TDDucts {
    private static final Duct[] DUCTS = {
            new Duct("energy.basic", false), new DuctItem("item", false), new DuctItem("item", true)};

    public static boolean isValid(int id) {
        return id >= 0 && id < DUCTS.length;
    }

    public static Duct getType(int id) {
        return DUCTS[id];
    }
}
