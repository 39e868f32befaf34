/*
 * Shows the details of one report on its close screen, acting as the view half of
 * ReportShutFgPresenter: the presenter pushes text, visibility, button states, file lists and
 * schedules in through the setter methods, and the fragment sends button taps, adapter clicks and
 * activity results back to it. onCreateView builds the binding, the presenter and the host
 * reference before calling mPresenter.init(), so setReportShut and setActivityFrom only work after
 * the view exists. Phone calls take two routes: a single confirm dialog that calls directly, or a
 * list dialog followed by a confirm dialog that opens the dialer after a runtime permission
 * request. Screens started for a result either finish the host on success or hand a list of images
 * back to the presenter.
 */
package tw.pelrolio.android.ui.Report.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.databinding.FragmentShuBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportShutFgPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportShutFgPresenter;
import tw.pelrolio.android.ui.Report.ReportCancelCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportShutActivity;
import tw.pelrolio.android.ui.Report.View.ReportShutFgView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements the file, schedule and phone adapter listeners besides the view contract, so the
 * adapters created in this class report their clicks straight to the fragment.
 */
public class ReportShutFragment extends Fragment implements FileAdapter.FileActionListener, ScheduleAdapter.ScheduleAdapterListener, PhoneAdapter.PhoneListAdapterListener, ReportShutFgView {
    /**
     * Created lazily on the first showPhoneDialog call and then reused for every later phone list
     * dialog.
     */
    private PhoneAdapter mPhoneAdapter;
    /**
     * Assigned in onCreateView; every setter below reads it, so a setter called before the view
     * exists throws a NullPointerException.
     */
    private FragmentShuBinding mBinding;
    private ReportShutFgPresenter mPresenter;
    private FileAdapter mAdapter;
    private ScheduleAdapter mScheduleAdapter;
    /**
     * The host activity cast to BaseActivity; it is used for messages, finishing the screen,
     * resources and drawables, and the cast throws if the host is any other activity type.
     */
    private BaseActivity instance;
    /**
     * Holds the most recent phone list dialog so that picking a number from it can close it; each
     * new list dialog replaces the reference.
     */
    private AlertDialog phoneDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shu, container, false);
        // Created with this fragment as its view, and init runs only after the binding and host
        // are set, so callbacks made during init can reach them.
        mPresenter = new ReportShutFgPresenterImpl(this);
        instance = (BaseActivity) getActivity();
        mPresenter.init();
        return mBinding.getRoot();
    }

    //设置关联参数
    public void setReportShut(String commId, String incidentId, int canClose, ReportDealDetailBean detailBean, boolean isAll) {
        mPresenter.setReportShut(commId, incidentId, canClose, detailBean, isAll);
    }

    /**
     * Tells the presenter which screen opened this one and supplies the warning bean; it has the
     * same onCreateView ordering rule as setReportShut.
     */
    public void setActivityFrom(String Is_Warning, ReportWarningBean warningBean) {
        mPresenter.setActivityFrom(Is_Warning, warningBean);
    }

    /*绑定监听器*/
    @Override
    public void setOnclic() {
        //撤销
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getReportCancelCompleteActivity();
            }
        });

        //拨打电话
        mBinding.btnCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text currently shown in tvPhone, which setTvPhoneText fills with the
                // masked number, so the presenter receives the masked form rather than the raw
                // one.
                mPresenter.toCallPhone(mBinding.tvPhone.getText().toString());
            }
        });

        //关闭
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportClose();
            }
        });

        //点击跳转到跟进单页面
        mBinding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportFollowActivity();
            }
        });
    }

    /*初始化相关view*/
    @Override
    public void initRecycleview() {
        // The build variant comes from the VERSION_TYPE string resource; for either of the two
        // listed values the optional section is hidden, and for every other value it stays as the
        // layout defines it.
        if (x.app().getString(R.string.VERSION_TYPE).equals("shidi") || x.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            mBinding.llVersionOptional.setVisibility(View.GONE);
        }

        mAdapter = new FileAdapter(getContext(), this);//初始化适配器
        mAdapter.setDeleteEnabled(true);
        // Three columns; the SectionSpanSizeLookup asks the file adapter how many of those three
        // spans each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));//做一个适配

        //初始化RecyclerView
        mBinding.rvFile.setLayoutManager(layoutManager);
        mBinding.rvFile.setHasFixedSize(true);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, this list scrolls together with the page that contains it
        // instead of scrolling on its own.
        mBinding.rvFile.setNestedScrollingEnabled(false);//关闭嵌套滑动
        //RecyclerView设置分割线
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        //RecyclerView将适配器和自身绑定
        mBinding.rvFile.setAdapter(mAdapter);

        //日程适配器，RecyclerView设置
        mScheduleAdapter = new ScheduleAdapter(getActivity(), this);
        mBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvSchedule.setNestedScrollingEnabled(false);//关闭嵌套滑动
        mBinding.rvSchedule.setHasFixedSize(true);
        mBinding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvSchedule.setAdapter(mScheduleAdapter);
    }

    //提示文字
    @Override
    public void showMsg(String s) {
        instance.showMsg(s);
    }

    @Override
    public void exit() {
        instance.finish();
    }

    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        mAdapter.setFileTypes(fileList);
    }

    @Override
    public void setTvnumberText(String For_No) {
        mBinding.tvNumber.setText(For_No);
    }

    @Override
    public void setTvcomplainText(String succeed) {
        // Only an exact match with the literal selects the first text; null or any other value
        // selects the second, and the row is hidden in both cases.
        if ("是".equals(succeed)) {
            mBinding.llComplain.setVisibility(View.GONE);
            mBinding.tvComplain.setText("是否投诉：是");
        } else {
            mBinding.llComplain.setVisibility(View.GONE);
            mBinding.tvComplain.setText("是否投诉：否");
        }
    }

    @Override
    public void setTvSouceText(String Owner_Source) {
        mBinding.tvSource.setText(Owner_Source);
    }

    @Override
    public void setTvcontentText(String content) {
        mBinding.tvContent.setText(content);
    }

    @Override
    public void setTvdutyText(String succeed) {
        // The duty row is hidden before its text is chosen; an exact match picks the first label
        // and anything else, including null, picks the second.
        mBinding.llDuty.setVisibility(View.GONE);
        if ("物业类".equals(succeed)) {
            mBinding.tvDuty.setText("报事责任：物业类");
        } else {
            mBinding.tvDuty.setText("报事责任：地产类");
        }
    }

    @Override
    public void setTvBigtypeNameText(String D_BigType) {
        mBinding.tvBigTypeName.setText(D_BigType);
    }

    @Override
    public void setTvroomsignText(String RoomSign) {
        mBinding.tvRoomSign.setText(RoomSign);
    }

    @Override
    public void setTvroomsignAreaText(String RoomSignArea) {
        mBinding.tvRoomSignArea.setText(RoomSignArea);
    }

    @Override
    public void setTvIncidentManText(String intent) {
        mBinding.tvIncidentMan.setText(intent);
    }

    @Override
    public void setTvPhoneText(String phonenumber) {
        // The number is masked before display and the raw number is not kept here, so later reads
        // of tvPhone return the masked text.
        String replacedPhoneNumber = AppUtils.maskPhoneNumber(phonenumber);
        mBinding.tvPhone.setText(replacedPhoneNumber);
    }

    @Override
    public void setTvIncidentDateText(String formatDate) {
        mBinding.tvIncidentDate.setText(formatDate);
    }

    @Override
    public void setTvIncidentDataText(String formatData) {
        mBinding.tvIncidentData.setText(formatData);
    }

    @Override
    public void setTvDeallimitText(String date) {
        mBinding.tvDealLimit.setText(date);
    }

    @Override
    public void setTvDispDataText(String formatData) {
        mBinding.tvDispData.setText(formatData);
    }

    @Override
    public void setTvAllotText(String formatData) {
        mBinding.tvAllot.setText(formatData);
    }

    @Override
    public void setTvtvReceivingdateText(String formatData) {
        mBinding.tvReceivingDate.setText(formatData);
    }

    @Override
    public void setTvArriveDataText(String formatData) {
        mBinding.tvArriveData.setText(formatData);
    }

    @Override
    public void setTvEndDataText(String formatData) {
        mBinding.tvEndData.setText(formatData);
    }

    @Override
    public void setTvdealmanText(String dealMan) {
        mBinding.tvDealMan.setText(dealMan);
    }

    @Override
    public void setTvAssistantManText(String assis) {
        String version = instance.getResources().getString(R.string.VERSION_TYPE);
        // Only this one VERSION_TYPE value shows the assistant row and fills it in; for every
        // other variant the row is hidden and the text is left unset.
        if (version.equals("hailiang")) {
            mBinding.llAssistantMan.setVisibility(View.VISIBLE);
            mBinding.tvAssistantMan.setText(assis);
        } else {
            mBinding.llAssistantMan.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTvFineText(String D_Deduct_Integral_Sts_text) {
        mBinding.tvFine.setText(D_Deduct_Integral_Sts_text);
    }

    @Override
    public void setTvDealSituationText(String dealSiTuation) {
        mBinding.tvDealSituation.setText(dealSiTuation);
    }

    @Override
    public void setTvOverdueText(String overdueReason) {
        mBinding.tvOverdue.setText(overdueReason);
    }

    @Override
    public void setTvCloseUserText(String closeUserName) {
        mBinding.tvCloseUser.setText(closeUserName);
    }

    @Override
    public void setTvCloseTypeText(String closeType) {
        mBinding.tvCloseType.setText(closeType);
    }

    @Override
    public void setTvCloseSituationText(String closeSituation) {
        mBinding.tvCloseSituation.setText(closeSituation);
    }

    @Override
    public void setTvCloseTimeText(String closeTime) {
        mBinding.tvCloseTime.setText(closeTime);
    }

    @Override
    public void setImSignUserVisible(int visible) {
        mBinding.llSignUser.setVisibility(visible);
    }

    @Override
    public void setImSignUser(String signUrl) {
        // Picasso loads the signature asynchronously and scales it to 480 by 270 pixels before
        // placing it in the image view.
        Picasso.with(getContext()).load(signUrl)
                .resize(480, 270).into(mBinding.imSignUser);
    }

    @Override
    public void getReportCancelCompleteActivity(String commID, String incidentid) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the cancel screen being stacked if it is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportCancelCompleteActivity.class);
        intent.putExtra("commID", commID);
        intent.putExtra("incidentId", incidentid);
        // With ToCallBack, onActivityResult closes the screen after a cancel.
        startActivityForResult(intent, ToCallBack);
    }

    @Override
    public void showCallDialog(String phone) {
        // Support-library dialog that confirms a single number and then places the call directly.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL starts the call without going through the dialer, which needs
                // CALL_PHONE, so the permission is checked before the intent is used.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // Without the permission the number is copied to the clipboard and the method
                // returns before startActivity, so no call is attempted.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //将电话号码复制到剪切板
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    cm.setPrimaryClip(mClipData);
                    //通知用户电话号码已复制到剪切板
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the dialog buttons only after show(), so both colours are applied
        // after the dialog is shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.blue_10));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.blue_10));
    }


    @Override
    public void toShowCloseCause(int selectMode) {

    }

    @Override
    public void getCloseCause(String commId) {

    }


    @Override
    public void toReportShutActivity(String commID, String incidentid, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportShutActivity.class);
        intent.putExtra("commid", commID);
        intent.putExtra("ReportDealDetailBean", detailBean);
        intent.putExtra("incidentId", incidentid);
        startActivityForResult(intent, ToCallBack2);
    }

    @Override
    public void toReportFollowActivity(String commID, String incidentid) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportFollowActivity.class);
        // The follow screen reads its extras under different key spellings from the other screens
        // (CommID, IncidentID), and it is always opened as not overdue with a fixed dispose label.
        intent.putExtra("CommID", commID);
        intent.putExtra("dispose", "已完成跟进");
        intent.putExtra("IncidentID", incidentid);
        intent.putExtra("IsOverDue", false);
        // The image list returned for REQUEST_CODE_TRANSMIT goes to the presenter.
        startActivityForResult(intent, REQUEST_CODE_TRANSMIT);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses the host activity as the context, so this only works while the fragment is attached
        // to it.
        intent.setClass(instance, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void setSignVisible(int visible) {
        mBinding.llSign.setVisibility(visible);
    }

    @Override
    public void setBtnFollowEnable(boolean enabled) {
        mBinding.btnFollow.setEnabled(enabled);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtnFollowBackground(int btn_bg_blue) {
        // setBackground needs API 16; the annotation only silences the lint check and does not
        // change behaviour on older devices.
        mBinding.btnFollow.setBackground(ContextCompat.getDrawable(instance, btn_bg_blue));
    }

    @Override
    public void setBtnCloseEnable(boolean enabled) {
        mBinding.btnClose.setEnabled(enabled);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtnCloseBackground(int btn_bg_grey) {
        mBinding.btnClose.setBackground(ContextCompat.getDrawable(instance, btn_bg_grey));
    }

    @Override
    public void setBtnCancelEnable(boolean enabled) {
        mBinding.btnCancel.setEnabled(enabled);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtnCancelBackground(int btn_bg_blue) {
        mBinding.btnCancel.setBackground(ContextCompat.getDrawable(instance, btn_bg_blue));
    }

    @Override
    public String getAppName() {
        // Reads the app name through the xUtils application object, so it does not depend on the
        // fragment being attached.
        return x.app().getString(R.string.app_name);
    }

    /*日程适配器*/
    @Override
    public void setScheduleList(List<ScheduleBean> scheduleBeanList) {
        // Replaces the schedule adapter's data; initRecycleview must already have created
        // mScheduleAdapter.
        mScheduleAdapter.setSchedules(scheduleBeanList);
    }

    @Override
    public void setLLScheduleVisible(int visible) {
        mBinding.llSchedule.setVisibility(visible);
    }

    @Override
    public void onclick(String[] phones) {
        mPresenter.showPhoneDialog(phones);
    }


   /*dialog弹窗*/
    @Override
    public void onclick(String phone) {
        // Closes the list dialog before the confirm dialog opens, so the two never show at once.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        mPresenter.hintDialog(phone);
    }

    @Override
    public void showPhoneDialog(final String[] phones) {
        // The same PhoneAdapter is reused across dialogs; only its phone array changes on each
        // call.
        if (mPhoneAdapter == null) {
            mPhoneAdapter = new PhoneAdapter(getContext(), this);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with no parent because the dialog supplies the container once setView is
        // called.
        DialogPhoneListBinding phoneListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_phone_list, null, false);
        phoneListBinding.rvPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneListBinding.rvPhone.setHasFixedSize(true);
        mPhoneAdapter.setPhones(phones);
        phoneListBinding.rvPhone.setAdapter(mPhoneAdapter);

        builder.setView(phoneListBinding.getRoot());
        // The new dialog replaces any earlier reference, so onclick(String) can only close the
        // latest list dialog.
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void hintDialog(String phone) {
        // Second step of the list route: confirming here goes through presenter.callPhone, which
        // leads back into callPhone below.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否拨打电话:" + phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
            }
        });

        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.callPhone(phone);
                builder.create().dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void callPhone(final String phone) {
        // The permission result arrives asynchronously through RxPermissions as true when granted
        // and false otherwise.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to press call, unlike the ACTION_CALL route in showCallDialog.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    //将电话号码复制到剪切板
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    assert cm != null;
                    cm.setPrimaryClip(mClipData);
                    //通知用户电话号码已复制到剪切板
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void setLlAreaVisible(int visible) {
        mBinding.llArea.setVisibility(visible);
    }

    @Override
    public void setLlDeviceVisible(int visible) {
        mBinding.llDevice.setVisibility(visible);
    }

    @Override
    public void setTvDeviceText(String devicename) {
        mBinding.tvDevice.setText(devicename);
    }

    @Override
    public void setTvRoomNameText(String roomname) {
        mBinding.tvRoomName.setText(roomname);
    }

    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> consumer) {
        // A new RxPermissions is built on each request from the current activity; results are
        // switched to the main thread so the consumer can start activities and show messages.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Passes the tapped file's url to the presenter, which decides how to open it.
     */
    public void onClick(String url) {
        mPresenter.onOpenFile(url);
    }

    @Override
    public void onListClick(int position, String data, List<String> list) {
        // The list is cast to ArrayList, so the adapter must pass an ArrayList or the cast throws;
        // position picks which image the pager opens on.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) list)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        // The pager shows the picture number, allows downloads into the pictureviewer path and
        // shows the placeholder image while pictures load.
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String fileId) {
    }

    /**
     * Request codes of the screens started here: ToCallBack for cancel, ToCallBack2 for shut,
     * REQUEST_CODE_TRANSMIT for follow.
     */
    private static final int ToCallBack = 18;
    private static final int ToCallBack2 = 57;
    private static final int REQUEST_CODE_TRANSMIT = 65;


    /**
     * 处理各页面回传的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under any other request code are ignored; only the three codes declared above
        // are handled.
        switch (requestCode) {
            // The cancel and shut screens both finish the host only on RESULT_OK; RESULT_CANCELED
            // or any other code leaves this screen open.
            case ToCallBack:
                if (resultCode == Activity.RESULT_OK) {
                    exit();
                }
                break;
            case ToCallBack2:
                if (resultCode == Activity.RESULT_OK) {
                    exit();
                }
                break;
            case REQUEST_CODE_TRANSMIT:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {

                        // A missing result intent passes nothing to the presenter, so it keeps
                        // whatever image list it already had.
                        if (data != null) {
                            // The follow screen returns its image paths under the dataImge key as
                            // a string array list.
                            List<String> list = data.getStringArrayListExtra("dataImge");
                            Log.e("查看跟进图片", "" + list.size());
                            // The presenter receives the image paths from the follow screen so it
                            // can show or upload them with the report.
                            mPresenter.setList(list);
                        }
                    }
                }
                break;
        }

    }
}
