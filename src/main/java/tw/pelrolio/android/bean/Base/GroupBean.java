/*
 * Generic holder of a group name and its item list, both public fields.
 */
package tw.pelrolio.android.bean.Base;

import java.util.List;

/**
 * 分组数据：组名和组内条目
 */
public class GroupBean<T> {

    public String groupName;

    public List<T> tagInfoList;
}
