// Stand-in for Forestry's ButterflyManager.
package forestry.api.lepidopterology;

public class ButterflyManager {
    public static IButterflyRoot butterflyRoot;
}
