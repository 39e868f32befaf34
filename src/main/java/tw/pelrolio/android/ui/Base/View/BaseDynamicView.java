/*
 * Contract for a screen with an action bar, a dynamic list and a chart: it fetches list and chart
 * data from a URL and receives the list as a string.
 */
package tw.pelrolio.android.ui.Base.View;

public interface BaseDynamicView {

        /**
         * 初始化Actionbar
         */
        void initActionBar();

        /**
         * 设置动态列表
         *
         * @param dynamicList 动态列表数据
         */
        void setDynamic(String dynamicList);

        /**
         * 获取动态列表数据
         */
        void getDynamic(String url);

        /**
         * 获取动态图表数据
         */
        void getDynamicChart(String url);

        /**
         * 初始化图表
         */
        void initChart();
}
