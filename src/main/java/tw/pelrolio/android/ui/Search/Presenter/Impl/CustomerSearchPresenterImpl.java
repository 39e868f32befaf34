/*
 * Runs the customer search screen in two modes chosen by switchView: a classify search over four
 * category checkboxes, and an exact search keyed on one picked customer, room, phone number or
 * plate. For exact search, showDialog and toSelect ask the view for candidates of the current
 * exactType. The view passes them back through the set methods, and an on-select method stores the
 * pick, which search then uses to build the request. Responses return through setCustomerList,
 * which appends or replaces based on the isLoadMore flag set by loadMore.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.ui.Search.Presenter.CustomerSearchPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerSearchView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerSearchPresenterImpl implements CustomerSearchPresenter {
    private CustomerSearchView mView;
    private String content;
    private boolean isLoadMore;
    private int classifyType=0;
    private int exactType=0;//精确查询类型：0:客户,1:门牌,2:联系电话,3:车牌号
    private int searchType=0;//查询类型：0:分类查询,1:精确查询
    /**
     * Copies of the checkbox values last passed to search, read later by canRefresh.
     */
    private boolean cbOweChecked, cbReportChecked, cbComplaintsChecked, cbDecorateChecked;
    private boolean isCanLoadMore;
    private int pageIndex;
    /**
     * The four picks for exact search. setExactType clears all of them, and each select method
     * fills only its own.
     */
    private CustInfoBean mCustInfoBean;
    private RoomSignBean mRoomSignBean;
    private TelephoneBean mTelephoneBean;
    private PlateBean mPlateBean;

    public CustomerSearchPresenterImpl(CustomerSearchView view) {
        this.mView = view;
    }
    @Override
    public void init() {
        mView.initActionBar();
        mView.initCursorPos();
        mView.initListener();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
        mView.initAdapter();
        mView.initEdContent();
    }
    @Override
    public boolean canLoadMore() {
        // The message is shown each time this returns false, not just the first time.
        if (!isCanLoadMore){
            mView.showMsg("没有更多内容了");
        }
        return isCanLoadMore;
    }
    @Override
    public void loadMore(boolean cbOweChecked, boolean cbReportChecked, boolean cbComplaintsChecked, boolean cbDecorateChecked,String content) {
        // Marks the next search as a load-more, so it advances pageIndex and its response is
        // appended; setCustomerList clears the flag.
        isLoadMore=true;
        search(cbOweChecked,cbReportChecked,cbComplaintsChecked,cbDecorateChecked,content);
    }
    @Override
    public void toSelect(String content) {
        // Blank input sends nothing. The first argument is a lookup code one higher than exactType
        // (for example, exactType 2 sends 3), and an exactType outside 0 to 3 sends nothing.
        if (!AppUtils.isBlank(content)) {
            Log.e("查看选项",""+exactType);
            switch (exactType) {
                case 0:
                    mView.getSelectCustList(1,content);
                    break;
                case 1:
                    mView.getSelectRoomSign(2,content);
                    break;
                case 2:
                    mView.getSelectTelephone(3,content);
                    break;
                case 3:
                    mView.getSelectPlate(4,content);
                    break;
            }
        }
    }
    @Override
    public void setResult(String result) {
        // Parses the string with Gson as a JSON array of CustomerSearchBean. A null or empty
        // result shows a message instead of a list.
        List<CustomerSearchBean> list = new Gson().fromJson(result, new TypeToken<List<CustomerSearchBean>>() {
        }.getType());
        if (list==null||list.size()<1){
            mView.showMsg("该条件下未查询的客户信息");
        }else {
            mView.setCustomerList(list);
        }
    }
    @Override
    public void showDialog() {
        // Opens the picker that matches the current exact type; a value outside 0 to 3 opens
        // nothing.
        switch (exactType) {
            case 0:
                mView.toSelectCust();
                break;
            case 1:
                mView.toSelectRoomSign();
                break;
            case 2:
                mView.toSelectTelephone();
                break;
            case 3:
                mView.toSelectPlate();
                break;
        }
    }
    @Override
    public void setCustList(List<CustInfoBean> custList) {
    mView.setCustList(custList);
    }
    @Override
    public void setRoosmign(List<RoomSignBean> roosmignList) {
        mView.setRoosmign(roosmignList);
    }
    @Override
    public void setTelephone(List<TelephoneBean> telList) {
        mView.setTelephone(telList);
    }
    @Override
    public void setPlate(List<PlateBean> mPlateList) {
        mView.setPlate(mPlateList);
    }
    @Override
    public void onSelectCust(CustInfoBean bean) {
     // A null pick is ignored and any earlier pick is kept. The chosen name is shown in the text
     // field.
     if (bean!=null){
         mCustInfoBean=bean;
         mView.setTvContentText(mCustInfoBean.getCustName());
     }
    }

    @Override
    public void SelectRoomSign(RoomSignBean bean) {
        if (bean!=null){
            mRoomSignBean=bean;
            mView.setTvContentText(mRoomSignBean.getRoomSign());
        }
    }
    @Override
    public void onSelectTelephone(TelephoneBean bean) {
        if (bean!=null){
            mTelephoneBean=bean;
            mView.setTvContentText(mTelephoneBean.getMobilePhone());
        }
    }
    @Override
    public void onSelectPlate(PlateBean bean) {
        if (bean!=null){
            mPlateBean=bean;
            mView.setTvContentText(mPlateBean.getParkName());
        }
    }

    @Override
    public void toCustomerDetail(CustomerSearchBean bean) {
        if (bean!=null){
            mView.toCustomerDetail(bean);
        }
    }
    @Override
    public void callContact(String tel) {
        if (AppUtils.isBlank(tel)){
            mView.showMsg("未填写联系电话");
        }else {
            // Accepts only 11 characters that parse as a long. A 10-digit number fails the length
            // check, and "1380013800a" fails the parse.
            if (tel.length()!=11) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            try {
                // The parsed value is discarded; the call only checks that the text is numeric.
                Long.parseLong(tel);
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.showCallDialog(tel);
        }
    }
    @Override
    public void search(boolean cbOweChecked, boolean cbReportChecked, boolean cbComplaintsChecked, boolean cbDecorateChecked,String content) {
        this.cbOweChecked = cbOweChecked;
        this.cbReportChecked = cbReportChecked;
        this.cbComplaintsChecked = cbComplaintsChecked;
        this.cbDecorateChecked = cbDecorateChecked;
        // In classify mode (searchType 0), at least one category must be ticked. Each ticked box
        // sends "1" and each unticked box an empty string, and the four exact-search slots stay
        // empty.
        if (searchType==0) {
            Log.e("执行", "分类查询,isLoadMore:" + isLoadMore);
            if (!cbOweChecked && !cbReportChecked && !cbComplaintsChecked && !cbDecorateChecked) {
                mView.showMsg("请至少选择一种分类");
            } else {
                // The first search asks for page 1, and two load-mores then ask for pages 2 and 3.
                if (isLoadMore){
                    pageIndex++;
                }else {
                    pageIndex=1;
                }
                Log.e("执行","分类查询"+pageIndex);
                mView.getCustomerList(
                        pageIndex,
                        cbOweChecked ? "1" : "",
                        cbReportChecked ? "1" : "",
                        cbComplaintsChecked ? "1" : "",
                        cbDecorateChecked ? "1" : "",
                        "",
                        "",
                        "",
                        ""
                );
            }
        }else {
           // Exact mode with no pick shows a message and calls custfinish without sending any
           // request.
           if (mCustInfoBean==null&&mRoomSignBean==null&&mTelephoneBean==null&&mPlateBean==null){
               mView.showMsg("请选择查询内容");
               mView.custfinish();
           }else {
               // pageIndex still moves here, but every exact request below passes page 1.
               if (isLoadMore){
                   pageIndex++;
               }else {
                   pageIndex=1;
               }
                   mView.setResuleText("查询结果");
                   // Even with a pick, a blank search field sends no request.
                   if (AppUtils.isBlank(content)){
                    mView.showMsg("请输入查询条件");
                   }else {
                       // Each exact type fills only its own id slot from the bean of that type:
                       // customer id, room id, phone number or parking id. The pick for the
                       // current exactType must be non-null, because its getter is called
                       // directly.
                       switch (exactType) {
                           case 0:
                               mView.getCustomerList(
                                       1,
                                       "",
                                       "",
                                       "",
                                       "",
                                       mCustInfoBean.getCustID(),
                                       "",
                                       "",
                                       "");
                               break;
                           case 1:
                               mView.getCustomerList(
                                       1,
                                       "",
                                       "",
                                       "",
                                       "",
                                       "",
                                       mRoomSignBean.getRoomID(),
                                       "",
                                       "");
                               break;
                           case 2:
                               mView.getCustomerList(
                                       1,
                                       "",
                                       "",
                                       "",
                                       "",
                                       "",
                                       "",
                                       mTelephoneBean.getMobilePhone(),
                                       "");
                               break;
                           case 3:
                               mView.getCustomerList(
                                       1,
                                       "",
                                       "",
                                       "",
                                       "",
                                       "",
                                       "",
                                       "",
                                       mPlateBean.getParkID());
                               break;
                       }
                   }

               }
           }
    }

    @Override
    public void setExactType(int type) {
        // Changing the type drops every previous pick and clears the text field, so a pick made
        // under another type never feeds the next exact search.
        mRoomSignBean=null;
        mTelephoneBean=null;
        mPlateBean=null;
        mCustInfoBean=null;
        exactType=type;
        mView.setTvClean();
    }
    @Override
    public void setCustomerList(List<CustomerSearchBean> list) {
        if (list==null){
            list=new ArrayList<>();
        }
        Log.e("执行",""+list.size());
        // The full-page threshold here is 5 rows, so 4 rows ends load-more while 5 keeps it on.
        isCanLoadMore=!AppUtils.isListEmpty(list)&&list.size()>=5;
        // Cleared after one appending response so that the next plain search replaces the list.
        if (isLoadMore){
            isLoadMore=false;
            mView.addCustomerList(list);
        }else {
            mView.setCustomerList(list);
        }
    }
    @Override
    public boolean canRefresh() {
           // Classify mode allows refresh only with a category checked. Exact mode allows it only
           // once something is picked.
           if (searchType==0){
               if (!cbOweChecked && !cbReportChecked && !cbComplaintsChecked && !cbDecorateChecked){
                   return false;
               }
           }else {
               return mCustInfoBean!=null||mRoomSignBean!=null||mTelephoneBean!=null||mPlateBean!=null;
           }
        return true;
    }
    @Override
    public void switchView(int searchType) {
        // Selecting the mode already in use does nothing. Mode 0 highlights the classify tab and
        // shows its panel, mode 1 does the same for exact, and the view is then told the new mode.
        if (this.searchType!=searchType){
            this.searchType=searchType;
            switch (searchType){
                case 0:
                    mView.setTvSearchClassifyTextColor(R.color.main_bottom_select);
                    mView.setTvSearchExactTextColor(R.color.text_color);
                    mView.setLlSearchClassifyVisible(View.VISIBLE);
                    mView.setLlSearchExactVisible(View.GONE);
                    break;
                case 1:
                    mView.setTvSearchClassifyTextColor(R.color.text_color);
                    mView.setTvSearchExactTextColor(R.color.main_bottom_select);
                    mView.setLlSearchClassifyVisible(View.GONE);
                    mView.setLlSearchExactVisible(View.VISIBLE);
                    break;
            }
            mView.switchView(searchType);
        }
    }
}
