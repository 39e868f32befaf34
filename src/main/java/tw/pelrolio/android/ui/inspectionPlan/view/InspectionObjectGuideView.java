/*
 * Contract for a guide card screen: getStandardSampleGuide loads the card for a standard id, then
 * the text setters fill the number, category, content, major, method and basis fields, and
 * attached files go to setList.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface InspectionObjectGuideView extends BaseView {
    //初始化actionBar
    void initActionBar();

    //初始化recycleView
    void initRecycleView();

    //获取指引卡数据
    void getStandardSampleGuide(String standardId);

    //设置文件
    void setList(List<FilesBean> files);

    //关闭该界面
    void exit();

    //显示检查物
    void setTvNumberText(String checkNumber);

    //显示检查分类
    void setTvCategoryText(String checkCategory);

    //显示检查内容
    void setTvContentText(String installPosition);

    //显示责任专业
    void setTvMajorText(String dutyMajor);

    //显示检查方法
    void setTvMeansText(String checkMethod);

    //显示判断依据
    void setTvStatusText(String judgementBasis);

    /**
     * Takes plain strings, while setList takes FilesBean objects.
     */
    void setFileList(List<String> list);

}
