package tw.pelrolio.android.ui.Search.View;

import java.util.List;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Info page of a searched incident.
 */
public interface NewspaperInquiryDetailFragmentView {

    void initRecycleView();

    void setDisposeList(List<FileTypeBean> fileTypeBeanList);

    void setIncidentList(List<FileTypeBean> fileTypeBeanList);

    void setLlAreaVisible(int visible);

    void setLlDeviceVisible(int visible);

    void setLlRoomNameVisible(int visible);

    void setLlRoomVisible(int visible);

    void setTvAllotText(String allot);

    void setTvAreaText(String area);

    void setTvDeviceText(String device);

    void setTvFinishSituationText(String finishSituation);

    void setTvFinishTimeText(String finishTime);

    void setTvIncidentContentText(String incidentContent);

    void setTvIncidentTimeText(String incidentTime);

    void setTvNameText(String name);

    void setTvOvertimeText(String overtime);

    void setTvPhoneText(String phone);

    void setTvReportNameText(String reportName);

    void setTvReportNumberText(String reportNumber);

    void setTvRoomNameText(String roomName);

    void setTvRoomText(String room);

    void setTvUserNameText(String userName);

    void setVDeviceVisible(int visible);

    void setVRoomNameVisible(int visible);

    void showMsg(String msg);

    void toPictureView(String picturePath);
}
