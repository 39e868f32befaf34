/*
 * Builds the attachment list for one quality check task. It merges the paths from the check's
 * file-bean list with its comma-separated files string, sorts them into a photo group and a video
 * group by suffix, and passes both groups to the view. Deleting edits only the files string, saves
 * the check and rebuilds the list. Opening sends a path to the picture or video viewer. init must
 * run first, because every other method looks the check up by the stored taskId.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailFilePresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailFileView;
import tw.pelrolio.android.util.AppUtils;

public class QualityCheckDetailFilePresenterImpl implements QualityCheckDetailFilePresenter {

    private QualityDao mQualityModel;
    private QualityCheckDetailFileView mView;
    /**
     * Set by init and read by every lookup below.
     */
    private String taskId;

    public QualityCheckDetailFilePresenterImpl(QualityCheckDetailFileView mView) {
        this.mView = mView;
        this.mQualityModel = QualityModelImpl.getInstance();
    }

    @Override
    public void init(String taskId) {
        this.taskId = taskId;
        mView.initRecyclerView();
    }

    @Override
    public void initFileList() {
        String filePathStr = "";
        QualityCheck mBean = mQualityModel.findCheckById(taskId);
        boolean enable;
        if (mBean != null) {
            List<QualityCheckFileBean> beanList = mBean.getQualityCheckFileBeanList();
            if (!AppUtils.isListEmpty(beanList)) {
                for (QualityCheckFileBean beanInMap : beanList) {
                    if (beanInMap != null) {
                        // Bean paths are joined with commas and the trailing comma is then cut, so
                        // a.jpg and b.jpg give "a.jpg,b.jpg".
                        filePathStr += beanInMap.getFilePath() + ",";
                    }
                }
                if (!AppUtils.isBlank(filePathStr)) {
                    filePathStr = filePathStr.substring(0, filePathStr.length() - 1);
                }
            }
            // Deleting is allowed only while the check is not in its registered state, and is
            // turned off when no check is found.
            enable = !mBean.isTaskRegisterState();
            // The files string is added after a comma even when no bean paths came first. That
            // gives a leading empty entry, which the blank test in the loop below drops.
            if (!AppUtils.isBlank(mBean.getFiles())) {
                filePathStr += "," + mBean.getFiles();
            }
        } else {
            enable = false;
        }

        mView.setDelFileEnable(enable);

        String[] fileName;
        if (AppUtils.isBlank(filePathStr)) {
            fileName = new String[0];
        } else {
            fileName = filePathStr.split(",");
        }
        List<FileTypeBean> mData = new ArrayList<>();
        FileTypeBean photo = new FileTypeBean();
        photo.typeName = "图片文件";
        photo.files = new ArrayList<>();
        FileTypeBean video = new FileTypeBean();
        video.typeName = "视频文件";
        video.files = new ArrayList<>();
        // Entries are matched by suffix alone. Anything ending in neither jpg nor mp4 goes into no
        // group, and both groups are always sent, even when empty.
        for (String file : fileName) {
            if (!AppUtils.isBlank(file)) {
                if (file.endsWith("jpg")) {
                    photo.files.add(file);
                } else if (file.endsWith("mp4")) {
                    video.files.add(file);
                }
            }
        }
        mData.add(photo);
        mData.add(video);

        mView.setFileList(mData);
    }

    @Override
    public void onDelFile(String fileName) {
        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);// 根据taskId获取实体类
        if (qualityCheck == null) {
            mView.showMsg("数据异常");
            return;
        }
        // 如果任务已经完成则不可删除文件
        if (qualityCheck.isTaskRegisterState()) {
            mView.showMsg("任务已完成,无法操作");
            return;
        }
        String files = qualityCheck.getFiles();
        // contains is a substring test, and only the loop below removes exact matches. A name that
        // matches just part of an entry leaves the string unchanged, but the string is still
        // saved.
        if (!AppUtils.isBlank(files) && files.contains(fileName)) {
            String[] fileSplit = files.split(",");
            String fileNames = "";
            for (String fileStr : fileSplit) {
                // Drops every exact copy of the name and every blank entry, so "a.jpg,b.mp4,a.jpg"
                // minus "a.jpg" gives "b.mp4".
                if (!fileStr.equals(fileName) && !AppUtils.isBlank(fileStr)) {
                    fileNames += fileStr + ",";
                }
            }
            if (!AppUtils.isBlank(fileNames)) {
                fileNames = fileNames.substring(0, fileNames.length() - 1);
            }
            qualityCheck.setFiles(fileNames);
            mQualityModel.saveCheck(qualityCheck);
        } else {
            // Paths that come only from the file-bean list are not in the files string, so
            // deleting one of them ends here.
            mView.showMsg("不存在该文件");
        }
        // Also runs after the not-found message, so the list is rebuilt from storage after every
        // attempt that passes the first two guards.
        initFileList();
    }

    @Override
    public void onOpenFile(String fileName) {
        // A blank name also rebuilds the list. A non-blank name with an unknown suffix only shows
        // a message.
        if (AppUtils.isBlank(fileName)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else if (fileName.endsWith("jpg")) {
            mView.toPictureView(fileName);
        } else if (fileName.endsWith("mp4")) {
            mView.toVideoView(fileName);
        } else {
            mView.showMsg("文件类型错误");
        }
    }
}
