/*
 * Holds one page of a paged reply: the total page count and that page's items.
 */
package tw.pelrolio.android.service.response;

import java.util.List;

/**
 * 分页数据
 */
public class BaseBean<T> {
    private int pages;
    private List<T> list;

    public int getPages() {
        return pages;
    }

    public List<T> getList() {
        return list;
    }
}
