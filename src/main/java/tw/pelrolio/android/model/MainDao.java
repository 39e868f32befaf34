package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

/**
 * 主页数据访问层
 */

public interface MainDao {
    /**
     * 通过类型删除主页数据
     * @param type
     */
    public void deleteByType(int type);

    /**
     * 通过ID移除主页单条数据
     * @param id
     */
    public void removeById(long id);

    /**
     * 查找主页数据
     *
     * @return
     */
    public List<MainBean> findMains();

    /**
     * 通过ID删除主页数据
     * @param id
     */
    public void deleteById(long id);

    /**
     * 通过身份Code删除对应数据
     * @param identity
     */
    public void deleteByCode(Integer identity);

    /**
     * 查找所有主页数据
     * @return
     */
    public List<MainBean> findAllMains();

    /**
     * 移除指定类型的记录
     * @param position
     */
    public void removeByType(int position);

    /**
     * 移除指定父类型的记录
     */
    void removeByParent(long parentId);
    /**
     * setMainRef1 through setMainRef10 share one signature taking a long id, and the interface
     * sets no order or dependency among them. Callers must pick the numbered setter they mean,
     * since nothing here checks which one receives the id.
     */
    void setMainRef1(long id);
    void setMainRef2(long id);
    void setMainRef3(long id);
    void setMainRef4(long id);
    void setMainRef5(long id);
    void setMainRef6(long id);
    void setMainRef7(long id);
    void setMainRef8(long id);
    void setMainRef9(long id);
    void setMainRef10(long id);
}
