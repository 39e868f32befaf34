/*
 * Stores one server file path per row for a rectification order, linked by AbarbeitungId.
 * QualityImprovement.getDataFileList queries these rows and wraps each FilePath in a DataFile.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单的服务器文件表，一行一个 DataFile
 */
@Table(name = "QualityImprovementFiles")
public class QualityImprovementFiles implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Nothing keeps rows unique, so saving the same path twice yields two DataFiles.
     */
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;
    @Column(name = "FilePath")
    private String FilePath;

    public void setAbarbeitungId(String abarbeitungId) {
        AbarbeitungId = abarbeitungId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
