// Stand-in for Deep Mob Evolution's MetadataDataModel: a data model's mob, shown by its display name.
package mustapelto.deepmoblearning.common.metadata;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class MetadataDataModel {
    private final String displayName;
    private final List<ResourceLocation> associatedMobs;

    public MetadataDataModel(String displayName, ResourceLocation... associatedMobs) {
        this.displayName = displayName;
        this.associatedMobs = Arrays.asList(associatedMobs);
    }

    public String getDisplayName() {
        return displayName;
    }
}
