/*
 * Contract for the quality check task list screen, from loading and switching lists to capture,
 * scanning, registering and completing tasks.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

public interface QualityCheckPresenter {

    void init();

    // 初始化数据列表
    void initWorkList();

    // 初始化数据列表
    void initWorkList(int position);

    // 展示拍照选项
    void showCameraOption(String mTaskId);

    void switchType();

    // 跳转到拍照界面
    void toCameraView(int mTaskId);

    // 跳转到图片编辑界面
    void toPictureEditerView(String filePath);

    // 跳转到录音界面
    void toRecordView(int mTaskId);

    // 跳转到扫码界面
    void openScan(int mTaskId);

    // 打开质检任务详情界面
    void toQualityDetailActivity(String taskId);

    // 跳转到质检登记界面
    void toQualityRegister(String taskId);

    // 跳转到查询筛选界面
    void toScreeningActivity();

    // 画面完成的时候
    void complete(String taskId);

    // 为画面增加任务对应的图片
    void addFile(String fileName);

    boolean getTaskState();

    /**
     * Overloaded; the second form adds a boolean parameter named msg.
     */
    void setPointId(String s);

    void setPointId(String s, boolean msg);

    void confirmComplete();

    void onScanPoint(String s);

    boolean verifyDate(String s);
}
