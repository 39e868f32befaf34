// Stand-in for com.tinkerpatch.sdk.TinkerPatch (TinkerPatch hot-patch SDK, not on Maven Central): there is no patch server, so no patch is fetched or loaded; it keeps the settings the app gives it.
package com.tinkerpatch.sdk;

import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;

public class TinkerPatch {
    private static TinkerPatch sInstance;

    private final TinkerPatchApplicationLike mApplicationLike;
    private boolean mReflectPatchLibrary;
    private boolean mRollbackOnScreenOff;
    private boolean mRestartOnScreenOff;

    private TinkerPatch(TinkerPatchApplicationLike applicationLike) {
        mApplicationLike = applicationLike;
    }

    public static TinkerPatch init(TinkerPatchApplicationLike applicationLike) {
        sInstance = new TinkerPatch(applicationLike);
        return sInstance;
    }

    /** Native libraries of a patch would be loaded from the patch; there is none. */
    public TinkerPatch reflectPatchLibrary() {
        mReflectPatchLibrary = true;
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollbackOnScreenOff) {
        mRollbackOnScreenOff = rollbackOnScreenOff;
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restartOnScreenOff) {
        mRestartOnScreenOff = restartOnScreenOff;
        return this;
    }

    /** The instance set up by init. */
    public static TinkerPatch with() {
        return sInstance;
    }

    /** Asks the patch server for an update; there is no patch server, so there is never one. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
