/*
 * Presenter for the decision-support menu: init prepares the action bar and list, and
 * initDecisionSupportEntity fills the list from the menu provider. dispatchFun turns a tapped
 * entry's funName into a navigation call on the view. Entries are matched by exact text, so some
 * labels appear in two forms that lead to different places.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.model.MainDao;
import tw.pelrolio.android.model.impl.MainMenuProvider;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.DecisionSupportPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.DecisionSupportView;

public class DecisionSupportPresenterImpl implements DecisionSupportPresenter{

    private DecisionSupportView mView;
    /**
     * Singleton from MainMenuProvider.getInstance(); its findMains() supplies the menu entries
     * shown in the list.
     */
    private MainDao mMainEntityModel;

    public DecisionSupportPresenterImpl(DecisionSupportView view) {
        this.mView = view;
        mMainEntityModel = MainMenuProvider.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
    }

    @Override
    public void initDecisionSupportEntity() {
        mView.setDecisionSupportEntity(mMainEntityModel.findMains());
    }

    @Override
    public void dispatchFun(MainInfoBean entity) {
        // A null entity does nothing, and so does a funName that matches no case.
        if (entity != null) {
            // A string switch compares with equals, so "资源动态" and "资源动态 " (with a trailing space)
            // are different keys. Labels without the space open native screens; labels with it
            // open an HTML page from the app's assets in a web view.
            switch (entity.funName) {
                case "资源动态":
                    mView.toResourceDynamicActivity();
                    break;
                case "收费动态":
                    mView.toChargeDynamicActivity();
                    break;
                case "客服动态":
                    mView.toServiceDynamicActivity();
                    break;
                case "人事动态":
                    mView.toPersonnelDynamicActivity();
                    break;
                case "物资动态":
                    mView.toSuppliesDynamicActivity();
                    break;
                case "设备动态":
                    mView.toEquipmentDynamicActivity();
                    break;
                case "品质动态":
                    mView.toQualityDynamicActivity();
                    break;
                case "成本动态":
                    mView.toCostDynamicActivity();
                    break;
                // These two labels only show the "暂未开放该功能" message and navigate nowhere.
                case "预算动态":
                    mView.showMsg("暂未开放该功能");
                    break;
                case "计划动态":
                    mView.showMsg("暂未开放该功能");
                    break;
                case "资源动态 ":
                    // The resources page depends on the VERSION_TYPE string resource: "hailiang"
                    // loads hl_resource_dynamic.html, and any other value loads
                    // resource_dynamic.html.
                    switch (x.app().getString(R.string.VERSION_TYPE)) {
                        case "hailiang":
                            mView.toMyWebViewActivity("file:///android_asset/hl_resource_dynamic.html");
                            break;
                        default:
                            mView.toMyWebViewActivity("file:///android_asset/resource_dynamic.html");
                            break;
                    }
                    break;
                case "客服动态 ":
                    mView.toMyWebViewActivity("file:///android_asset/service_dynamic.html");
                    break;
                case "人事动态 ":
                    mView.toMyWebViewActivity("file:///android_asset/personnel_dynamic.html");
                    break;
                case "品质动态 ":
                    mView.toMyWebViewActivity("file:///android_asset/quality_dynamic.html");
                    break;
                case "收费动态 ":
                    mView.toMyWebViewActivity("file:///android_asset/charge_dynamic.html");
                    break;
                case "设备动态 ":
                    mView.toMyWebViewActivity("file:///android_asset/equipment_dynamic.html");
                    break;
            }
        }
    }
}
