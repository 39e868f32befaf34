/*
 * Drives a four-tab pager screen. It fixes the order of the view's setup calls and keeps one tab
 * title highlighted for the page shown. The view does all the drawing; the presenter only decides
 * the call order and which title gets which colour.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.LinePayment.Contract.LinePaymentContract;

public class LinePaymentPresenterImpl implements LinePaymentContract.LinePaymentPresenter {
    private LinePaymentContract.LinePaymentView mView;

    public LinePaymentPresenterImpl(LinePaymentContract.LinePaymentView mView) {
        this.mView = mView;
    }

    @Override
    public void initActionBar() {
        // The view is set up in this order: action bar, then pager, then cursor position.
        // Listeners are attached last, after the pager and cursor are in place.
        mView.initActionBar();
        mView.initViewPager();
        mView.initCursorPos();
        mView.initListener();
    }

    @Override
    public void switchView(int postion) {
        // Positions 0 to 3 each give one title pager_title_color and the other three text_color;
        // for example, position 2 highlights the ElseHouse title. Any other position leaves the
        // colours as they were but is still passed on to the view.
        switch (postion) {
            case 0:
                mView.setTvLineStopTextColor(R.color.pager_title_color);
                mView.setTvServeTextColor(R.color.text_color);
                mView.setTvElseHouseTextColor(R.color.text_color);
                mView.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 1:
                mView.setTvLineStopTextColor(R.color.text_color);
                mView.setTvServeTextColor(R.color.pager_title_color);
                mView.setTvElseHouseTextColor(R.color.text_color);
                mView.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 2:
                mView.setTvLineStopTextColor(R.color.text_color);
                mView.setTvServeTextColor(R.color.text_color);
                mView.setTvElseHouseTextColor(R.color.pager_title_color);
                mView.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 3:
                mView.setTvLineStopTextColor(R.color.text_color);
                mView.setTvServeTextColor(R.color.text_color);
                mView.setTvElseHouseTextColor(R.color.text_color);
                mView.setTvPaymentHouseTextColor(R.color.pager_title_color);
                break;
            default:
                break;
        }
        mView.switchView(postion);
    }
}
