/*
 * Contract for the improvement task list screen: loading lists, capturing media, adding files and
 * opening a check-in.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

public interface QualityImprovementPresenter {

    void init();

    // 初始化数据列表
    void initWorkList();

    // 初始化数据列表
    void initWorkList(int position);

    // 展示拍照选项
    void showCameraOption(String mTaskId);

    // 跳转到拍照界面
    void toCameraView(int mTaskId);

    // 跳转到录音界面
    void toRecordView(int mTaskId);

    void switchType();

    // 跳转到图片编辑界面
    void toPictureEditerView(String filePath);

    // 为画面增加任务对应的图片
    void addFile(String filePath);

    /**
     * Opens the check-in for the given id.
     */
    void toCheckIn(String id);

    boolean getTaskState();

    boolean verifyDate(String s);
}
