/*
 * Records a group position together with a list of marks, each mark holding a child position and a
 * checked flag.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

import java.util.List;

public class OperateBean {

    /**
     * 组位置
     */
    public int groupPos;
    /**
     * 数据
     */
    public List<OperateMarkBean> list;

    public int getGroupPos() {
        return groupPos;
    }

    /**
     * Returns the stored list itself, which is null until setList is called; changes made through
     * it show up in this bean.
     */
    public List<OperateMarkBean> getList() {
        return list;
    }

    public void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
    }

    public void setList(List<OperateMarkBean> list) {
        this.list = list;
    }

    public static class OperateMarkBean {
        public int childPos = 0;
        public boolean isChecked = false;

        public int getChildPos() {
            return childPos;
        }

        /**
         * The field and this getter share the name isChecked, while the setter is setChecked; both
         * touch the same boolean, which starts false.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setChildPos(int childPos) {
            this.childPos = childPos;
        }
    }
}
