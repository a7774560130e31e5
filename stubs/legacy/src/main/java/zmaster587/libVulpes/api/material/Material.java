// Stand-in for LibVulpes' Material.
package zmaster587.libVulpes.api.material;

public class Material {
    private final String unlocalizedName;

    public Material(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }
}
