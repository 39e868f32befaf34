/*
 * Version info: a display name and an integer version number that can be compared numerically.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateInfo implements Serializable {

    public String Name;     //版本名称
    public int Version;     //版本号
}
