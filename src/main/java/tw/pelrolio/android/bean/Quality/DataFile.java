/*
 * Wraps one server-side file path of a rectification order; the path is set by the constructor and
 * has no setter.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * 整改单在服务器上已有的文件（下载的 JSON 中的 DataFileList），本地存为 QualityImprovementFiles
 */
public class DataFile implements Serializable {

    private String FilePath;

    public DataFile(String filePath) {
        FilePath = filePath;
    }

    public String getFilePath() {
        return FilePath;
    }
}
