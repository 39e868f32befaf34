package tw.pelrolio.android.ui.Report.View;

/**
 * 选择报修业务类型
 */

public interface ReportTypeSelectThinView {
}
