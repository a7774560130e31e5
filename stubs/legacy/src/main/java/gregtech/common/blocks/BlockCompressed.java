// Stand-in for GregTech CEu's BlockCompressed.
package gregtech.common.blocks;

public abstract class BlockCompressed extends BlockMaterialBase {
}
