/*
 * Groups materials under a section title. The list is kept by reference as given to setList, so
 * later changes to that list show through getList.
 */
package tw.pelrolio.android.bean.Report;

import java.util.List;

/**
 * A section of the material pick-up list: its title and the materials under it.
 */
public class ReportLyLcBean {
    private String title;
    private List<MaterialTypeBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MaterialTypeBean> getList() {
        return list;
    }

    public void setList(List<MaterialTypeBean> list) {
        this.list = list;
    }
}
