// Stand-in for Forestry's BeeManager.
package forestry.api.apiculture;

public class BeeManager {
    public static IBeeRoot beeRoot;
}
