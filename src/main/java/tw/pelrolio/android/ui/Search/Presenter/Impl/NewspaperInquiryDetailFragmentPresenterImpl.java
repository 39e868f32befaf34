/*
 * Shows the details of one handled report: its text fields, location rows, and two picture groups,
 * one for the report and one for the handling. The view first sets up its list through init. Then
 * setReportDealDetailBean stores the bean and fills every field in one pass through initData.
 * Picture names picked from those groups come back through onOpenFile, which only opens names
 * ending in jpg, JPG or png.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Search.Presenter.NewspaperInquiryDetailFragmentPresenter;
import tw.pelrolio.android.ui.Search.View.NewspaperInquiryDetailFragmentView;
import tw.pelrolio.android.util.AppUtils;

public class NewspaperInquiryDetailFragmentPresenterImpl implements NewspaperInquiryDetailFragmentPresenter {

    private NewspaperInquiryDetailFragmentView mView;

    private String mCommId;
    private ReportDealDetailBean mBean;

    public NewspaperInquiryDetailFragmentPresenterImpl(NewspaperInquiryDetailFragmentView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initRecycleView();
    }

    /**
     * A null bean is ignored, and so is a blank commId. In both
     * cases the screen keeps what it showed before.
     */
    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean bean) {
        if (AppUtils.isBlank(commId) || bean == null) {
            return;
        }
        mCommId = commId;
        mBean = bean;

        initData();
    }

    @Override
    public void onOpenFile(String fileName) {
        // A null or blank name is refused with a message before the type check runs.
        if (AppUtils.isBlank(fileName)) {
            mView.showMsg("不存在该文件");
            return;
        }

        // The check looks only at the name's ending and is case-sensitive, so "a.PNG" is refused
        // while "a.JPG" opens.
        if (!fileName.endsWith("jpg") && !fileName.endsWith("JPG") && !fileName.endsWith("png")) {
            mView.showMsg("文件类型错误");
            return;
        }

        mView.toPictureView(fileName);
    }

    private void initData() {
        // Every text label is overwritten on each call, so a new bean fully replaces what an
        // earlier one showed.
        if (mBean != null) {
            mView.setTvNameText(mBean.getCommName());
            mView.setTvReportNumberText(mBean.getIncidentNum());
            mView.setTvPhoneText(mBean.getPhone());
            mView.setTvReportNameText(mBean.getIncidentMan());
            mView.setTvIncidentContentText(mBean.getIncidentContent());
            mView.setTvIncidentTimeText(mBean.getIncidentDate());
            mView.setTvOvertimeText(String.valueOf(mBean.getDealLimit()));
            // Optional fields that are null or blank show "无" instead of an empty label. dealLimit
            // is only passed through String.valueOf and gets no such fallback.
            mView.setTvAllotText(AppUtils.isBlank(mBean.getDispRemarks()) ? "无" : mBean.getDispRemarks());
            mView.setTvUserNameText(AppUtils.isBlank(mBean.getDealMan()) ? "无" : mBean.getDealMan());
            mView.setTvFinishTimeText(AppUtils.isBlank(mBean.getFinishDate()) ? "无" : mBean.getFinishDate());
            mView.setTvFinishSituationText(AppUtils.isBlank(mBean.getDealSituation()) ? "无" : mBean.getDealSituation());

            // Indoor reports show the room name and hide the area and device rows. Every other
            // place shows area, device and room name. The room row is hidden in both cases.
            if ("户内".equals(mBean.getIncidentPlace())) {
                mView.setLlAreaVisible(View.GONE);
                mView.setLlRoomVisible(View.GONE);
                mView.setVRoomNameVisible(View.VISIBLE);
                mView.setLlRoomNameVisible(View.VISIBLE);
                mView.setVDeviceVisible(View.GONE);
                mView.setLlDeviceVisible(View.GONE);

                String roomSign = AppUtils.isBlank(mBean.getRoomSign()) ? "无" : mBean.getRoomSign();
                mView.setTvRoomText(roomSign);

                String roomName = AppUtils.isBlank(mBean.getRoomName()) ? "无" : mBean.getRoomName();
                mView.setTvRoomNameText(roomName);
            } else {
                mView.setLlAreaVisible(View.VISIBLE);
                mView.setLlRoomVisible(View.GONE);

                mView.setVRoomNameVisible(View.VISIBLE);
                mView.setLlRoomNameVisible(View.VISIBLE);

                mView.setVDeviceVisible(View.VISIBLE);
                mView.setLlDeviceVisible(View.VISIBLE);

                String area = AppUtils.isBlank(mBean.getRegionalPlace()) ? "无" : mBean.getRegionalPlace();
                mView.setTvAreaText(area);

                String device = AppUtils.isBlank(mBean.getEquipmentName()) ? "无" : mBean.getEquipmentName();
                mView.setTvDeviceText(device);

                String roomName = AppUtils.isBlank(mBean.getRoomName()) ? "无" : mBean.getRoomName();
                mView.setTvRoomNameText(roomName);
            }

            List<FileTypeBean> incidentList = new ArrayList<>();
            FileTypeBean incidentFileType = new FileTypeBean();
            incidentFileType.typeName = "报事图片";
            incidentFileType.files = new ArrayList<>();
            // Image names arrive as one comma-separated string. Example: "a.jpg,b.png" gives two
            // names, while "a.jpg,,b.png" gives an empty middle name, which onOpenFile refuses as
            // blank.
            if (!AppUtils.isBlank(mBean.getIncidentImgs())) {
                incidentFileType.files.addAll(Arrays.asList(mBean.getIncidentImgs().split(",")));
            }
            // The group is added even with no names, so the view always gets exactly one group per
            // list.
            incidentList.add(incidentFileType);
            mView.setIncidentList(incidentList);

            List<FileTypeBean> disposeList = new ArrayList<>();
            FileTypeBean disposeFileType = new FileTypeBean();
            disposeFileType.typeName = "处理图片";
            disposeFileType.files = new ArrayList<>();
            if (!AppUtils.isBlank(mBean.getProcessIncidentImgs())) {
                // Handling pictures are split the same way as the report pictures above, into
                // their own group.
                disposeFileType.files.addAll(Arrays.asList(mBean.getProcessIncidentImgs().split(",")));
            }
            disposeList.add(disposeFileType);
            mView.setDisposeList(disposeList);
        }
    }
}
