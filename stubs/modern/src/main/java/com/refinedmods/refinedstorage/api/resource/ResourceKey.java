// Stand-in for Refined Storage 2's ResourceKey.
package com.refinedmods.refinedstorage.api.resource;

public interface ResourceKey {
}
