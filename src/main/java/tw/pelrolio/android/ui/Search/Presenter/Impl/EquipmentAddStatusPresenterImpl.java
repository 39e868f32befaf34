/*
 * Collects a status, a start date and a remark for one equipment and hands them to the view's
 * addStatus. init stores the equipment id, picks the first status, sets the date to the current
 * moment and then sets up the view. setStatus and setDate update that state from the pickers.
 * setDate relies on the calendar that init creates.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.Calendar;

import tw.pelrolio.android.ui.Search.Presenter.EquipmentAddStatusPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentAddStatusView;
import tw.pelrolio.android.util.DateUtils;

/**
 * 描述：设备状态
 */

public class EquipmentAddStatusPresenterImpl implements EquipmentAddStatusPresenter {
    /**
     * The six labels follow picker positions 0 to 5 in setStatus, and the chosen label text is the
     * status value that addStatus sends.
     */
    private static final String STATUS_NORMAL = "正常中";
    private static final String STATUS_REPAIR = "维修中";
    private static final String STATUS_MAINTENANCE = "维保中";
    private static final String STATUS_FAULT = "故障中";
    private static final String STATUS_NORMAL_SHUTDOWN = "正常停机";
    private static final String STATUS_ABNORMAL_SHUTDOWN = "异常停机";

    //控件相关
    private EquipmentAddStatusView mView;

    //属性
    private String mEquipment;
    private String mEquipmentStatus;
    /**
     * Created once in initDate and changed by setDate, so a picked date keeps the hour, minute and
     * second from the moment init ran.
     */
    private Calendar mCalendar;
    private String mBeginDate;

    public EquipmentAddStatusPresenterImpl(EquipmentAddStatusView view) {
        mView = view;
    }

    @Override
    public void init(String extra) {
        if (extra == null) {
            mView.showMsg("参数异常");
            mView.exit();
        }
        mEquipment = extra;
        mEquipmentStatus = STATUS_NORMAL;
        // Also puts the default label on the view, so the status field is filled before the user
        // picks one.
        setStatus(0);
        initDate();
        mView.initActionBar();
        mView.initDialog();
        mView.iniView();
    }

    private void initDate() {
        mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 (January is 0). The value goes to the date picker as it is,
        // and setDate expects the same zero-based month back.
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        mView.initDatePicker(year, month, day);
        // Formatted with a 24-hour clock and seconds. The same pattern is used in setDate, so the
        // text looks the same before and after a pick.
        mBeginDate = DateUtils.formatMillis(mCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm:ss");
        mView.setDateTextView(mBeginDate);
    }

    /**
     * Keeps the picked status for addStatus and shows its label. Positions outside 0 to 5 change
     * nothing.
     */
    @Override
    public void setStatus(int position) {
        switch (position) {
            case 0:
                mView.setStatusTextView(mEquipmentStatus = STATUS_NORMAL);
                break;
            case 1:
                mView.setStatusTextView(mEquipmentStatus = STATUS_REPAIR);
                break;
            case 2:
                mView.setStatusTextView(mEquipmentStatus = STATUS_MAINTENANCE);
                break;
            case 3:
                mView.setStatusTextView(mEquipmentStatus = STATUS_FAULT);
                break;
            case 4:
                mView.setStatusTextView(mEquipmentStatus = STATUS_NORMAL_SHUTDOWN);
                break;
            case 5:
                mView.setStatusTextView(mEquipmentStatus = STATUS_ABNORMAL_SHUTDOWN);
                break;
        }

    }

    @Override
    public void setDate(int year, int month, int day) {
        // Calendar.set with year, month and day leaves the time fields unchanged. The default
        // calendar is lenient, so month 12 rolls over to January of the next year.
        mCalendar.set(year, month, day);
        mBeginDate = DateUtils.formatMillis(mCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm:ss");
        mView.setDateTextView(mBeginDate);
    }

    @Override
    public void addStatus(String remark) {
        // Sends whatever status and date are current. Both are set during init, so defaults go out
        // if the user never touches the pickers.
        mView.addStatus(mEquipment, mEquipmentStatus, mBeginDate, remark);
    }
}
