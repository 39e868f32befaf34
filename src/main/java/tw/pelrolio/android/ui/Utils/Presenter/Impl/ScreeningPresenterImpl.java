/*
 * Loads the filter screen's list. init reads type, date type, task state and task type from the
 * Intent and has the view build its action bar and list; initData, which relies on those fields,
 * then fills the view. Type 1 shows points from a statistics query; every other type shows the
 * rooms of the given task type, one per space id. The view's title carries the item count.
 */
package tw.pelrolio.android.ui.Utils.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.model.StatisticsDao;
import tw.pelrolio.android.ui.Utils.Presenter.ScreeningPresenter;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.Utils.View.ScreeningView;
import tw.pelrolio.android.util.AppUtils;

public class ScreeningPresenterImpl implements ScreeningPresenter {

    private ScreeningView mView;

    private StatisticsDao mScreeningModel;
    private EquipmentTaskBeanModel mEquipmentTaskModel;

    private int type;
    private int dateType;
    private boolean taskState;

    private String taskType;

    public ScreeningPresenterImpl(ScreeningView view) {
        mView = view;
        mScreeningModel = tw.pelrolio.android.model.impl.StatisticsDao.getInstance();

        mEquipmentTaskModel = new EquipmentTaskBeanModel();
    }

    @Override
    public void init(Intent intent) {
        // Missing extras default to type 0 (the room list), date type 1 and task state false; a
        // missing task type stays null and is passed on as such.
        type = intent.getIntExtra(ScreeningActivity.param, 0);
        dateType = intent.getIntExtra(ScreeningActivity.param_date, 1);
        taskState = intent.getBooleanExtra(ScreeningActivity.param_state, false);
        taskType = intent.getStringExtra(ScreeningActivity.taskType);

        mView.initActionBar();
        mView.initRecyclerView(type);
    }

    @Override
    public void initData() {
        if (type == 1) {
            List<DbModel> pointList = mScreeningModel.queryStatistics(type, dateType, taskState);
            mView.setTitle("点位列表(" + pointList.size() + ")");
            mView.setNoContentVisible(AppUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
            mView.setList(pointList);
        } else {
            // Rooms are looked up by task type only; dateType and taskState are used only by the
            // type 1 query.
            List<EquipmentTaskBean> equipmentTaskBeans = mEquipmentTaskModel.getJiFangList(taskType);

            List<EquipmentTaskBean> taskBeenList = setList(equipmentTaskBeans);

            mView.setTitle("机房列表(" + taskBeenList.size() + ")");
            mView.setNoContentVisible(AppUtils.isListEmpty(taskBeenList) ? View.VISIBLE : View.GONE);
            mView.setJifangList(taskBeenList, taskType);
        }
    }

    /**
     * Keeps the first bean for each non-blank space id, in input order, because HashSet.add
     * returns false for a repeated id. Example: ids A, A, blank, B give A and B, so the title
     * reads "(2)". A null or empty input gives an empty list.
     */
    public List<EquipmentTaskBean> setList(List<EquipmentTaskBean> list) {
        List<EquipmentTaskBean> newListData = new ArrayList<>();
        Set<String> set = new HashSet<>();

        if (!AppUtils.isListEmpty(list) && list.size() > 0) {
            for (EquipmentTaskBean bean : list) {
                if (!AppUtils.isBlank(bean.getSpaceId()) && set.add(bean.getSpaceId()))
                    newListData.add(bean);
            }
        }
        return newListData;
    }
}
