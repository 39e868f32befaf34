// Stand-in for com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike (TinkerPatch hot-patch SDK, not on Maven Central): the patch loader's application handle; with no loader there is one plain instance.
package com.tinkerpatch.sdk.loader;

public class TinkerPatchApplicationLike {
    private static TinkerPatchApplicationLike sApplicationLike;

    public static TinkerPatchApplicationLike getTinkerPatchApplicationLike() {
        if (sApplicationLike == null) {
            sApplicationLike = new TinkerPatchApplicationLike();
        }
        return sApplicationLike;
    }
}
