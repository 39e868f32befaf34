/*
 * Presenter for entering a review comment on one log. init reads the log id and title from the
 * Intent, sets up the view and shows the title. toSave checks that the text is not blank and sends
 * it to the view together with that id.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import android.content.Intent;

import tw.pelrolio.android.ui.DailyWork.Contract.ReadOverContract;
import tw.pelrolio.android.util.AppUtils;

public class ReadOverPresenterImpl implements ReadOverContract.ReadOverPresenter {
    private ReadOverContract.ReadOverView mView;
    /**
     * ID
     */
    private String mId;
    /**
     * 标题
     */
    private String mTitle;

    public ReadOverPresenterImpl(ReadOverContract.ReadOverView view) {
        mView = view;
        mId = "";
        mTitle = "";
    }

    @Override
    public void init(Intent intent) {
        // These Intent extras replace the empty defaults; getStringExtra returns null for a
        // missing key, and that null is then used as the id and title.
        mId = intent.getStringExtra("mId");
        mTitle = intent.getStringExtra("mTitle");
        mView.initActionBar();
        mView.initListener();
        mView.setTvTitleText(mTitle);
    }

    @Override
    public void toSave(String content) {
        // Blank review text is rejected with a prompt, and no save request is made.
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请输入批阅信息");
        } else {
            mView.getReadOverSave(mId, content);
        }
    }
}
