// Stand-in for ForgeMultipart's MicroblockFactory.
package codechicken.microblock;

import net.minecraft.util.ResourceLocation;

public class MicroblockFactory {
    private final ResourceLocation name;

    public MicroblockFactory(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }
}
