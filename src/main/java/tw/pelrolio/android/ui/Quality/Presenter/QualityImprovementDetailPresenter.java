/*
 * Contract for the improvement detail screen: the result, the approving person, submitting, and
 * managing attached files and recordings.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Other.Person;

public interface QualityImprovementDetailPresenter {
    void init(Intent intent);

    void setCheckResult(String mCheckResult);

    void showPersonList();

    void selectApprovedPerson(Person approvedPerson);

    /**
     * Takes the remark and rectification note as its text inputs.
     */
    void checkIn(String checkRemark, String rectificationNote);

    void initUiData();

    void toCameraView(int type);

    void toPictureEditerView(String filePath);

    void addFile(String fileName);

    void initFileList();

    void onDelFile(String fileName);

    void onOpenFile(String fileName);

    void toRecordView(int position);
}
