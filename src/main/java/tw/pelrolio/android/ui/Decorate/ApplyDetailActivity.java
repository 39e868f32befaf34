/*
 * Shows the details of one decoration application as a passive view driven by
 * ApplyDetailPresenter. onCreate binds the layout, creates the presenter and hands it the
 * launching Intent. getRenoDetail fetches the record, parses the response envelope and then the
 * detail bean, and gives that bean back to the presenter through setDetailBean. The setTv methods
 * each write one string into a bound text view. A tap on the customer phone goes to the
 * presenter's callPhone rather than dialing directly.
 */
package tw.pelrolio.android.ui.Decorate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Decorate.DecorateApplyDetailBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DecorateApplyDetailsBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.ApplyDetailPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.ApplyDetailPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.ApplyDetailView;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class ApplyDetailActivity extends BaseActivity implements
		ApplyDetailView {

	/**
	 * Assigned in onCreate; every setter and listener writes through it, so none of them may run
	 * before onCreate has set it.
	 */
	private DecorateApplyDetailsBinding mBinding;

	private ApplyDetailPresenter mPresenter;

	public static String mRenoID = "mRenoID";
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar(true);
		// The binding is created before the presenter so that any view callback invoked from init
		// already finds mBinding set.
		mBinding = DataBindingUtil.setContentView(this , R.layout.activity_decorate_apply_details);
		mPresenter = new ApplyDetailPresenterImpl(this);
		// The whole Intent is passed on, so the presenter decides which extras to read.
		mPresenter.init(getIntent());
	}

	@Override
	public void initActionBar() {
		setSupportActionBar(mBinding.actionBar.toolbar);
		// The default toolbar title is blanked so that only the custom tvTitle text shows as the
		// heading.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
		mBinding.actionBar.tvTitle.setText("装修申请信息");
	}

	@Override
	public void initListener() {
		mBinding.tvCustPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed so that surrounding spaces do not reach the tel: URI.
				mPresenter.callPhone(mBinding.tvCustPhone.getText().toString().trim());
			}
		});
	}

	@Override
	public void exit() {
		finish();
	}

	@Override
	public void getRenoDetail(String mRenoId) {
		// addRequest runs the request with this observer; onStart shows the progress indicator and
		// onFinish hides it again.
		addRequest(ApiService.getRenoDetail(mRenoId), new BaseObserver2<String>() {
			@Override
			protected void onSuccess(String result) {
				// The parse has two stages: the envelope first, then the string form of its data
				// is parsed again as DecorateApplyDetailBean.
				BaseResponseBean responseBean = new Gson().fromJson(result , new TypeToken<BaseResponseBean>() {}.getType());
				// When the envelope reports failure, the data text is shown as the message instead
				// of being parsed.
				if(responseBean.isResult()) {
					DecorateApplyDetailBean mDetailBean = new Gson().fromJson(responseBean.getData().toString() , new TypeToken<DecorateApplyDetailBean>(){}.getType());
					mPresenter.setDetailBean(mDetailBean);
				} else
					showMsg(responseBean.getData().toString());
			}

			@Override
			protected void onFailure(Throwable e, boolean netWorkError, String msg) {
				// Network and other failures both surface only the message supplied by the
				// observer.
				showMsg(msg);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void setTvCustNameText(String tvCustNameText) {
		mBinding.tvCustName.setText(tvCustNameText);
	}

	@Override
	public void setTvRoomSignText(String tvRoomSignText) {
		mBinding.tvRoomSign.setText(tvRoomSignText);
	}

	@Override
	public void setTvCustPhoneText(String tvCustPhoneText) {
		mBinding.tvCustPhone.setText(tvCustPhoneText);
	}

	@Override
	public void setTvPassesNumText(String tvPassesNumText) {
		mBinding.tvPassesNum.setText(tvPassesNumText);
	}

	@Override
	public void setTvDecorateContentText(String tvDecorateContentText) {
		mBinding.tvDecorateContent.setText(tvDecorateContentText);
	}

	@Override
	public void setTvapplyDateText(String tvapplyDateText) {
		mBinding.tvApplyDate.setText(tvapplyDateText);
	}

	@Override
	public void setTvStartDateText(String tvStartDateText) {
		mBinding.tvStartDate.setText(tvStartDateText);
	}

	@Override
	public void setTvEndDateText(String tvEndDateText) {
		mBinding.tvEndDate.setText(tvEndDateText);
	}

	@Override
	public void setTvBuilderText(String tvBuilderText) {
		mBinding.tvBuilder.setText(tvBuilderText);
	}

	@Override
	public void setTvLiableManText(String tvLiableManText) {
		mBinding.tvLiableMan.setText(tvLiableManText);
	}

	@Override
	public void setTvLiablePhoneText(String tvLiablePhoneText) {
		mBinding.tvLiablePhone.setText(tvLiablePhoneText);
	}

	@Override
	public void setTvDecorateCostText(String tvDecorateCostText) {
		mBinding.tvDecorateCost.setText(tvDecorateCostText);
	}

	@Override
	public void setTvDecorateArrearsText(String tvDecorateArrearsText) {
		mBinding.tvDecorateArrears.setText(tvDecorateArrearsText);
	}

	@Override
	public void callPhone(String phone) {
		// ACTION_CALL dials at once instead of opening the dialer, which is why the CALL_PHONE
		// check below is needed.
		Intent intent = new Intent(Intent.ACTION_CALL);
		// For example, "0212345678" becomes "tel:0212345678".
		intent.setData(Uri.parse("tel:" + phone));
		// If CALL_PHONE is not granted, the method returns without dialing and without asking for
		// the permission.
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			startActivity(intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isProcessed = false;
		// Only the toolbar home arrow is handled here; it closes the screen through exit.
		switch (item.getItemId()) {
			case android.R.id.home:
				exit();
				isProcessed = true;
				break;
		}
		// Returns true for the home arrow; every other item is left to the superclass.
		return isProcessed ? isProcessed : super.onOptionsItemSelected(item);
	}
}
