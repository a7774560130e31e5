// Stand-in for GregTech CEu's BlockFrame.
package gregtech.common.blocks;

public abstract class BlockFrame extends BlockMaterialBase {
}
