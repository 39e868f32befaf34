/*
 * Gathers picker options through chained setters and packs them into an Intent for
 * MultiImageSelectorActivity. start launches it for a result from an Activity or a support
 * Fragment, using the caller's request code.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 图片选择器的入口：create().showCamera(..).count(..).single().start(..)，
 * 选中的路径在 onActivityResult 的 "select_result" 里返回
 */
public class MultiImageSelector {

    /**
     * These defaults match the fallbacks the activity uses when an extra is missing: camera cell
     * shown, nine picks at most, multi mode.
     */
    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private int mMode = MultiImageSelectorActivity.MODE_MULTI;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** 是否显示拍照 */
    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    /** 最多选择的数量 */
    public MultiImageSelector count(int count) {
        // The count is not checked here. With 0 in multi mode, the activity's limit check rejects
        // every tap.
        mMaxCount = count;
        return this;
    }

    /** 单选：点一张即返回 */
    public MultiImageSelector single() {
        // The builder has no call that switches back to multi mode once single() has run.
        mMode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        // getContext() is null when the fragment is not attached, so call this only while it is
        // attached.
        fragment.startActivityForResult(createIntent(fragment.getContext()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mMaxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mMode);
        return intent;
    }
}
