/*
 * Hosts the customer-information screen. init sets up the view, creates one instance of each of
 * twelve detail fragments and shows the basic one. The popup built in showMorePopWindow lets the
 * user pick another section. Each popup entry carries a display label, and switchFragment maps
 * that label back to a fragment created in initData, so the labels in the menu and the cases in
 * the switch have to stay identical. Fragments are created once, and the same instance is passed
 * to the view on every switch. init must run before switchFragment, or the fragment fields are
 * still null.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Search.Fragment.CustomerAdvanceFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerArrearsFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerBasicFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerCardFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerComplaintFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerDecorationFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerDelegateFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerFamilyFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerHousingFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerKeyFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerParkingFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerReportingFragment;
import tw.pelrolio.android.ui.Visit.Contract.CustomerContract;

public class CustomerPresenterImpl implements CustomerContract.CustomerPresenter {

    private CustomerContract.CustomerView mView;

    /**
     * Each label is both the text shown in the popup and the key matched in switchFragment, so
     * editing one string changes both.
     */
    private static final String CustomerInfo_Basis = "客户信息";
    private static final String CustomerInfo_Houses = "房屋信息";
    private static final String CustomerInfo_Parking = "车位信息";
    private static final String CustomerInfo_Family = "家庭信息";
    private static final String CustomerInfo_Card = "办卡信息";
    private static final String CustomerInfo_Decorate = "装修信息";
    private static final String CustomerInfo_Reporting = "报事信息";
    private static final String CustomerInfo_Complaint = "投诉信息";
    private static final String CustomerInfo_Delegate = "委托信息";
    private static final String CustomerInfo_Key = "钥匙信息";
    private static final String CustomerInfo_Visit = "拜访信息";
    private static final String CustomerInfo_Email = "邮包信息";
    private static final String CustomerInfo_Arrears = "欠费信息";
    private static final String CustomerInfo_Advance = "预交信息";


    /**
     * Created in initData and kept for the presenter's lifetime, so repeated switches to a section
     * hand the view the same object.
     */
    private CustomerBasicFragment mBasicFragment;
    private CustomerHousingFragment mHousingFragment;
    private CustomerParkingFragment mParkingFragment;
    private CustomerFamilyFragment mFamilyFragment;
    private CustomerCardFragment mCardFragment;
    private CustomerDecorationFragment mDecorationFragment;
    private CustomerReportingFragment mReportingFragment;
    private CustomerComplaintFragment mComplaintFragment;
    private CustomerDelegateFragment mDelegateFragment;
    private CustomerKeyFragment mKeyFragment;
    private CustomerArrearsFragment mArrearsFragment;
    private CustomerAdvanceFragment mAdvanceFragment;

    public CustomerPresenterImpl(CustomerContract.CustomerView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initFragment();
        mView.initListener();
        // Called last, so initFragment and initListener have already run on the view before the
        // first switchFragment call.
        initData();
    }

    private void initData() {
        //客户信息
        mBasicFragment = new CustomerBasicFragment();
        //房屋信息
        mHousingFragment = new CustomerHousingFragment();
        //车位信息
        mParkingFragment = new CustomerParkingFragment();
        //家庭信息
        mFamilyFragment = new CustomerFamilyFragment();
        //办卡信息
        mCardFragment = new CustomerCardFragment();
        //钥匙信息
        mKeyFragment = new CustomerKeyFragment();
        //装修信息
        mDecorationFragment = new CustomerDecorationFragment();
        //报事信息
        mReportingFragment = new CustomerReportingFragment();
        //投诉信息
        mComplaintFragment = new CustomerComplaintFragment();
        //委托信息
        mDelegateFragment = new CustomerDelegateFragment();
        //欠费信息
        mArrearsFragment = new CustomerArrearsFragment();
        //预交信息
        mAdvanceFragment = new CustomerAdvanceFragment();
        //默认显示客户信息
        mView.switchFragment(mBasicFragment);
    }

    @Override
    public void showMorePopWindow() {
        // Thirteen entries are built, and this fixed order is the order they are listed in. The
        // visit entry is included but has no fragment, so choosing it reaches the default branch
        // of switchFragment. The email label is not listed.
        List<CustomerPopWindowBean> list = new ArrayList<>();
        // Only the icon and the label differ between entries; the first and last constructor
        // arguments are 0 for each one.
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_basis, CustomerInfo_Basis, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_houses, CustomerInfo_Houses, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_parking, CustomerInfo_Parking, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_family, CustomerInfo_Family, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_card, CustomerInfo_Card, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_decorate, CustomerInfo_Decorate, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_porting, CustomerInfo_Reporting, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_complaint, CustomerInfo_Complaint, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_delegate, CustomerInfo_Delegate, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_key, CustomerInfo_Key, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_visit, CustomerInfo_Visit, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_arrears, CustomerInfo_Arrears, 0));
        list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_advance, CustomerInfo_Advance, 0));
        mView.showMorePopWindow(list);
    }

    @Override
    public void switchFragment(CustomerPopWindowBean bean) {
        // A null selection is ignored and shows no message.
        if (bean != null) {
            // A switch on a String compares with equals, so a label built elsewhere with the same
            // text still matches.
            switch (bean.funName) {
                case CustomerInfo_Basis:
                    mView.switchFragment(mBasicFragment);
                    break;
                case CustomerInfo_Houses:
                    mView.switchFragment(mHousingFragment);
                    break;
                case CustomerInfo_Parking:
                    mView.switchFragment(mParkingFragment);
                    break;
                case CustomerInfo_Family:
                    mView.switchFragment(mFamilyFragment);
                    break;
                case CustomerInfo_Card:
                    mView.switchFragment(mCardFragment);
                    break;
                case CustomerInfo_Key:
                    mView.switchFragment(mKeyFragment);
                    break;
                case CustomerInfo_Decorate:
                    mView.switchFragment(mDecorationFragment);
                    break;
                case CustomerInfo_Reporting:
                    mView.switchFragment(mReportingFragment);
                    break;
                case CustomerInfo_Complaint:
                    mView.switchFragment(mComplaintFragment);
                    break;
                case CustomerInfo_Delegate:
                    mView.switchFragment(mDelegateFragment);
                    break;
                case CustomerInfo_Arrears:
                    mView.switchFragment(mArrearsFragment);
                    break;
                case CustomerInfo_Advance:
                    mView.switchFragment(mAdvanceFragment);
                    break;
                // Any label without a fragment, such as the visit entry from the popup, shows a
                // not-yet-available message instead of switching.
                default:
                    mView.showMsg("暂未开放");
                    break;
            }
        }
    }
}
