/*
 * An app module with a name and a list of submodules, each holding a code, name, memo and badge
 * count. Both classes implement Serializable, so a module can go into an Intent or Bundle. The
 * nested class must stay Serializable too, or serializing a module that has submodules fails. Only
 * the submodule name has a setter; every other field is filled by deserialization.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;
import java.util.List;

/**
 * 应用模块：模块名和其下的子模块（AppModules）
 */
public class AppModuleBean implements Serializable {

    private String Name;
    private List<SubmodulesBean> Submodules;

    public String getName() {
        return Name;
    }

    public List<SubmodulesBean> getSubmodules() {
        return Submodules;
    }

    public static class SubmodulesBean implements Serializable {

        private String Code;
        private String Name;
        private String Memo;
        private long Badge;     //角标

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getMemo() {
            return Memo;
        }

        public long getBadge() {
            return Badge;
        }
    }
}
