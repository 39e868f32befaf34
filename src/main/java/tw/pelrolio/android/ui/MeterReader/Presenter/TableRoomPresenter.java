package tw.pelrolio.android.ui.MeterReader.Presenter;

import android.content.Intent;

/**
 * Describe:抄表界面业务交互接口
 */
public interface TableRoomPresenter {

    /**
     * 初始化界面
     *
     * @param intent
     */
    void init(Intent intent);//初始化界面

    /**
     * 保存
     *
     * @param thisEndCount
     * @param newOldCount
     * @param newNewCount
     * @param loss
     */
    void save(String thisEndCount, String newOldCount, String newNewCount, String loss);//保存当次操作

}
