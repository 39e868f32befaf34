/*
 * Holds one type label, a color int that defaults to 0, and two lists of files that start empty
 * rather than null.
 */
package tw.pelrolio.android.bean.Quality;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;

public class FileTypeBean {
    public String typeName;
    public int color = 0;
    public List<String> files = new ArrayList<>();
    public List<PointFile> pointFiles = new ArrayList<>();
}
