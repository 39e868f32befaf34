/*
 * Drives the customer detail screen: init sets up the action bar and the view pager,
 * showMorePopWindow toggles a menu of sections, and dispatchFun turns a tapped menu entry into a
 * pager page and a title. The pop-up state lives in isShowPop. When the window closes any other
 * way, the view must call onPopDismiss; otherwise the next toggle calls dismissPop instead of
 * opening the menu.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Search.Presenter.CustomerInfoPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerInfoView;

public class CustomerInfoPresenterImpl implements CustomerInfoPresenter {

	private CustomerInfoView mView;


	public CustomerInfoPresenterImpl(CustomerInfoView view) {
		this.mView = view;

	}


	@Override
	public void init() {
		mView.initActionBar();
		mView.initViewpager();
	}

	@Override
	public void showMorePopWindow() {
		// A second call while the window is open dismisses it instead of rebuilding it.
		if (isShowPop) {
			mView.dismissPop();
			isShowPop = false;
		} else {
			// The list is rebuilt on each open. Every entry passes 0 as its first and last
			// arguments and differs only by icon and label. Entry order here is menu order, not
			// pager order.
			List<CustomerPopWindowBean>  list = new ArrayList<>();
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_basis , CustomerInfo_Basis, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_houses, CustomerInfo_Houses, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_parking, CustomerInfo_Parking, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_family , CustomerInfo_Family, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_card, CustomerInfo_Card, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_decorate, CustomerInfo_Decorate, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_porting, CustomerInfo_Reporting, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_complaint , CustomerInfo_Complaint, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_delegate, CustomerInfo_Delegate, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_key , CustomerInfo_Key, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_visit, CustomerInfo_Visit, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_arrears , CustomerInfo_Arrears, 0));
			list.add(new CustomerPopWindowBean(0, R.mipmap.customerinfo_advance, CustomerInfo_Advance, 0));
			mView.showMorePopWindow(list);
			isShowPop = true;
		}
	}

	/**
	 * True only from the time showMorePopWindow opens the window until either a second toggle or
	 * onPopDismiss.
	 */
	private boolean isShowPop;

	@Override
	public void onPopDismiss() {
		isShowPop = false;
	}

	@Override
	public boolean isShowPop() {
		return isShowPop;
	}

	@Override
	public void dispatchFun(CustomerPopWindowBean item, ViewPager viewPager) {
		if (item != null) {
			// Matches on the label text, so an item's label must equal one of the constants below
			// exactly to switch pages, and a matched label also becomes the title. Pager positions
			// 5 and 9 have no case here. The key, delegate and visit labels fall to default, which
			// only shows a message. A null item does nothing.
			switch (item.funName) {
				case CustomerInfo_Basis: // 客户信息
					mView.setCusrrentItem(0);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Houses: // 房屋信息
					mView.setCusrrentItem(1);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Parking: // 车位信息
					mView.setCusrrentItem(2);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Family: // 家庭信息
					mView.setCusrrentItem(3);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Card: // 办卡信息
					mView.setCusrrentItem(4);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Decorate: // 装修信息
					mView.setCusrrentItem(6);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Reporting: // 报事信息
					mView.setCusrrentItem(7);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Complaint: // 投诉信息
					mView.setCusrrentItem(8);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Arrears: // 欠费信息
					mView.setCusrrentItem(10);
					mView.setTitleText(item.funName);
					break;
				case CustomerInfo_Advance: // 预交信息
					mView.setCusrrentItem(11);
					mView.setTitleText(item.funName);
					break;
				default:
					mView.showMsg("暂未开放");
					break;
			}
		}
	}


	/**
	 * These labels serve as both the menu text and the keys that dispatchFun switches on, so
	 * changing one changes both.
	 */
	private static final String CustomerInfo_Basis = "客户信息";
	private static final String CustomerInfo_Houses = "房屋信息";
	private static final String CustomerInfo_Parking = "车位信息";
	private static final String CustomerInfo_Family = "家庭信息";
	private static final String CustomerInfo_Card = "办卡信息";
	private static final String CustomerInfo_Key = "钥匙信息";
	private static final String CustomerInfo_Delegate = "委托信息";
	private static final String CustomerInfo_Email = "邮包信息";
	private static final String CustomerInfo_Decorate = "装修信息";
	private static final String CustomerInfo_Visit = "拜访信息";
	private static final String CustomerInfo_Arrears = "欠费信息";
	private static final String CustomerInfo_Advance = "预交信息";
	private static final String CustomerInfo_Reporting = "报事信息";
	private static final String CustomerInfo_Complaint = "投诉信息";

}
