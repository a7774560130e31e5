// Stand-in for LibVulpes' AllowedProducts: the kinds of product a material comes as.
package zmaster587.libVulpes.api.material;

public enum AllowedProducts {
    DUST, INGOT, ORE, BLOCK
}
