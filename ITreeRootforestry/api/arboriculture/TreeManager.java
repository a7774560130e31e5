// Stand-in for Forestry's TreeManager.
package forestry.api.arboriculture;

public class TreeManager {
    public static ITreeRoot treeRoot;
}
