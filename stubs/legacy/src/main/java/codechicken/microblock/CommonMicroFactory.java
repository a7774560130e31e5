// Stand-in for ForgeMultipart's CommonMicroFactory: the shapes, indexed by factory id.
package codechicken.microblock;

import net.minecraft.util.ResourceLocation;

public class CommonMicroFactory extends MicroblockFactory {
    public static final CommonMicroFactory[] factories = {
            new CommonMicroFactory("mcr_face"), new CommonMicroFactory("mcr_hllw"), new CommonMicroFactory("mcr_cnr"),
            new CommonMicroFactory("mcr_edge"), new CommonMicroFactory("mcr_post")};

    public CommonMicroFactory(String name) {
        super(new ResourceLocation("microblockcbe", name));
    }
}
