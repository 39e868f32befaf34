/*
 * Presents a rectification notice in two modes chosen by the isAdd extra. Detail mode loads an
 * existing notice by its id, and add mode edits the item list passed in the Intent. Submitting
 * validates every item, then asks the view to upload each item's pictures. The view reports back
 * through updateData with each index. When the last index arrives, the items are serialised to
 * JSON and handed to the view with the task and plan ids.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.ui.Decorate.view.DecorateNotifyContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * @Description: 装修巡查整改通知单
 */
public class DecorateNotifyImpl implements DecorateNotifyContract.DecorateNotifyPresenter {

    private DecorateNotifyContract.DecorateNotifyView mView;
    private boolean isFromAdd;    // true为登记页面跳转，false为详情页面跳转
    private String mRecID;   // 整改单编号
    private String mTpID;        // 计划编号
    private String mTaskID;	     // 任务Id
    private List<DecorateNotifyDetailBean> mList;   // 所有整改项


    public DecorateNotifyImpl(DecorateNotifyContract.DecorateNotifyView mView) {
        this.mView = mView;
        isFromAdd = false;
        mList = new ArrayList<>();
        mRecID = "";
    }

    @Override
    public void init(Intent intent) {

        mView.initActionBar();
        mView.initRecyclerView();

        isFromAdd = intent.getBooleanExtra("isAdd", false);
        mRecID = intent.getStringExtra("mRectId");
        mTpID = intent.getStringExtra("mTpID");
        mTaskID = intent.getStringExtra("mTaskID");
        // In add mode this list is the only source of items; it may be null, and
        // setDecorateNotifyList then treats it as empty.
        mList = (List<DecorateNotifyDetailBean>) intent.getSerializableExtra("mDetailList");

        // A missing notice id is an error only in detail mode, because add mode has no notice yet;
        // the screen closes after one second.
        if (AppUtils.isBlank(mRecID) && !isFromAdd) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

    }

    @Override
    public void getDecorateNotifyList() {
        if (!isFromAdd) {   // 详情
            mView.setTvSubmitVisible(View.GONE);
            mView.getDecorateNotifyList(mRecID);
        } else {
            mView.setTvSubmitVisible(View.VISIBLE);
            setDecorateNotifyList(mList);
        }
    }

    @Override
    public void setDecorateNotifyList(List<DecorateNotifyDetailBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        mView.setNotifyList(list, isFromAdd);
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        // In detail mode the submit button appears only when at least one item has isPush equal to
        // 0; add mode keeps the visible button set in getDecorateNotifyList.
        if (!isFromAdd) {
            boolean flag = false;   // 默认都为已推送
            for (DecorateNotifyDetailBean bean : list) {
                if (bean != null && bean.getIsPush() == 0) {
                    flag = true;
                    break;
                }
            }
            mView.setTvSubmitVisible(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void complete(List<DecorateNotifyDetailBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mList = list;
        boolean flag = false;   // 默认都填写完毕
        // Every item needs a description, remark, time and at least one file; the first incomplete
        // item ends the check, and nothing is uploaded.
        for (DecorateNotifyDetailBean bean : list) {
            if (AppUtils.isBlank(bean.getDescription())
                    || AppUtils.isBlank(bean.getRectRemark())
                    || AppUtils.isBlank(bean.getRectTime())
                    || AppUtils.isListEmpty(bean.getFileList())) {
                flag = true;
                break;
            }
        }
        if (flag) {
            mView.showMsg("请填写完毕后再登记");
        } else {
            // Each upload carries its item's index, so updateData can write the returned file
            // string back to the matching entry.
            for (int i = 0; i < mList.size(); i++) {
                mView.uploadTemporaryPic(mList.get(i).getFileList(), i);
            }
        }
    }

    @Override
    public void updateData(String str, int position) {
        mList.get(position).setFiles(str);
        // Submission fires when the last position reports, for example position 2 of three items;
        // earlier items that have not reported yet are serialised with whatever Files they hold.
        if (position == mList.size() - 1) {
            mView.complete(mTaskID, mTpID, getData());
        }
    }

    /**
     * Builds one JSON object per non-null item, writing blank text as an empty string; a JSON
     * error is printed, and the array built so far is returned.
     */
    private String getData() {
        JSONArray array = new JSONArray();
        try {
            for (DecorateNotifyDetailBean bean : mList) {
                if (bean != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("ObjId", bean.getObjId());
                    obj.put("StandardId", bean.getStandardId());
                    obj.put("Description", AppUtils.isBlank(bean.getDescription()) ? "" : bean.getDescription());
                    obj.put("RectRemark", AppUtils.isBlank(bean.getRectRemark()) ? "" : bean.getRectRemark());
                    obj.put("RectTime", AppUtils.isBlank(bean.getRectTime()) ? "" : bean.getRectTime());
                    obj.put("Files", AppUtils.isBlank(bean.getFiles()) ? "" : bean.getFiles());
                    array.put(obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array.toString();
    }

}
