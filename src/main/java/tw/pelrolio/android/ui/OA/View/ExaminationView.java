/*
 * Screen-setup callbacks the examination presenter calls: action bar first, then views.
 */
package tw.pelrolio.android.ui.OA.View;

public interface ExaminationView {

    void initView();

    void initActionBar();

}
