/*
 * Declares the construction pass list actions: read the key from an Intent, fetch the list, page
 * further and show the results.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;

/**
 * @Description: 装修施工通行证
 */
public interface DecoratePassesPresenter {

    void init(Intent intent);


    void loadMore();

    void getDecoratePassesList();

    void setDecoratePassesList(List<DecoratePassesBean> list);

}
