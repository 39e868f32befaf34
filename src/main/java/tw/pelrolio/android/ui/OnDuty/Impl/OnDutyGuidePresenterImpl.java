/*
 * Presenter for the duty-guide screen. init reads a record id and a type from the launching
 * intent, labels the action bar and the title for that type, and asks the view to load the guide.
 * The view later passes the loaded guide back through setGuide, which fills in the name and
 * content fields.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import android.content.Intent;

import tw.pelrolio.android.bean.OnDuty.DutyGuideBean;
import tw.pelrolio.android.ui.OnDuty.Contract.OnDutyGuideContract;
import tw.pelrolio.android.util.AppUtils;

public class OnDutyGuidePresenterImpl implements OnDutyGuideContract.OnDutyGuidePresenter{

    private OnDutyGuideContract.OnDutyGuideView mView;
    private String mIID;
    private int mType;

    public OnDutyGuidePresenterImpl(OnDutyGuideContract.OnDutyGuideView view){
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        mIID = intent.getStringExtra("mIID");
        // The type defaults to 1 when the extra is absent, and type 1 selects the first label of
        // each pair.
        mType = intent.getIntExtra("mType",1);

        String actionBar = 1 == mType ? "交班指引" : "值班指引";
        mView.initActionBar(actionBar);

        // If AppUtils reports the id blank, a message is shown and exit is posted 1000 ms later,
        // so the message stays visible before the screen closes.
        if(AppUtils.isBlank(mIID)){
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
        }

        String title = 1 == mType ? "交班登记" : "值班登记";
        mView.setTvTitleText(title);
        initData();
    }

    @Override
    public void setGuide(DutyGuideBean bean) {
        mView.setTvObjectText(bean.getName());
        mView.setTvContentText(bean.getContent());
    }

    private void initData() {
        mView.getDutyGuide(mIID,mType);
    }
}
