/*
 * Pairs a title with a list of duty register entries and a list of handover entries, both typed as
 * inner classes of OnDutyDetailBean. The class offers only the full constructor.
 */
package tw.pelrolio.android.bean.OnDuty;

import java.util.List;

public class RegisterBean {
    private String Title;
    /**
     * The two lists are package-private, so classes in this package can reach them without the
     * setters.
     */
    List<OnDutyDetailBean.DutyBean> dutyList;
    List<OnDutyDetailBean.HandoverBean> handoverList;

    /**
     * Stores both lists as given, so later changes to them show through this bean.
     */
    public RegisterBean(String title, List<OnDutyDetailBean.DutyBean> dutyList, List<OnDutyDetailBean.HandoverBean> handoverList) {
        Title = title;
        this.dutyList = dutyList;
        this.handoverList = handoverList;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<OnDutyDetailBean.DutyBean> getDutyList() {
        return dutyList;
    }

    public void setDutyList(List<OnDutyDetailBean.DutyBean> dutyList) {
        this.dutyList = dutyList;
    }

    public List<OnDutyDetailBean.HandoverBean> getHandoverList() {
        return handoverList;
    }

    public void setHandoverList(List<OnDutyDetailBean.HandoverBean> handoverList) {
        this.handoverList = handoverList;
    }


}
