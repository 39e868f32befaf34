/*
 * Contract for a business statistics screen: set up its action bar and list, receive MainBean
 * entries, show messages, and open each statistics screen or a web page by URL.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

/**
 * @desc 业务统计视图
 */
public interface DecisionSupportView {
	void setDecisionSupportEntity(List<MainBean> entities);

	void showMsg(String msg);

	void initActionBar();

	void initRecyclerView();

	void toCostDynamicActivity();

	void toQualityDynamicActivity();

	void toChargeDynamicActivity();

	void toServiceDynamicActivity();

	void toResourceDynamicActivity();

	void toEquipmentDynamicActivity();

	void toPersonnelDynamicActivity();

	void toSuppliesDynamicActivity();

	void toMyWebViewActivity(String url);
}
