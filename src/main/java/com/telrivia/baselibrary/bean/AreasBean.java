/*
 * Models one node of a region tree up to three levels deep: top-level entries hold ChildrenBeanX
 * entries, which hold ChildrenBean leaves. Each level points to its parent through parent_id, with
 * the top level using 0 in the sample, and carries is_hot as an integer flag. Fields are public
 * with no accessors, so parsing and callers read and write them directly.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Top level of the tree; in the sample its id is 110000 and every child's parent_id repeats that
 * id, so a child can be matched to its parent without walking the list.
 */
public class AreasBean {

    /**
     * id : 110000
     * name : 北京
     * is_hot : 1
     * parent_id : 0
     * children : [{"id":110100,"name":"北京市","province":"北京","is_hot":1,"parent_id":110000,"children":[{"id":110101,"name":"东城区","province":"北京","is_hot":1,"parent_id":110100},{"id":110102,"name":"西城区","province":"北京","is_hot":1,"parent_id":110100},{"id":110105,"name":"朝阳区","province":"北京","is_hot":1,"parent_id":110100},{"id":110106,"name":"丰台区","province":"北京","is_hot":1,"parent_id":110100},{"id":110107,"name":"石景山区","province":"北京","is_hot":1,"parent_id":110100},{"id":110108,"name":"海淀区","province":"北京","is_hot":1,"parent_id":110100},{"id":110109,"name":"门头沟区","province":"北京","is_hot":1,"parent_id":110100},{"id":110111,"name":"房山区","province":"北京","is_hot":1,"parent_id":110100},{"id":110112,"name":"通州区","province":"北京","is_hot":1,"parent_id":110100},{"id":110113,"name":"顺义区","province":"北京","is_hot":1,"parent_id":110100},{"id":110114,"name":"昌平区","province":"北京","is_hot":1,"parent_id":110100},{"id":110115,"name":"大兴区","province":"北京","is_hot":1,"parent_id":110100},{"id":110116,"name":"怀柔区","province":"北京","is_hot":1,"parent_id":110100},{"id":110117,"name":"平谷区","province":"北京","is_hot":1,"parent_id":110100}]}]
     */

    public int id;
    public String name;
    public int is_hot;
    public int parent_id;
    /**
     * A reference field, so it stays null until assigned; check it before iterating.
     */
    public List<ChildrenBeanX> children;

    /**
     * Second level; adds a province name, which in the sample is the top-level name repeated (北京
     * under 110000).
     */
    public static class ChildrenBeanX {
        /**
         * id : 110100
         * name : 北京市
         * province : 北京
         * is_hot : 1
         * parent_id : 110000
         * children : [{"id":110101,"name":"东城区","province":"北京","is_hot":1,"parent_id":110100},{"id":110102,"name":"西城区","province":"北京","is_hot":1,"parent_id":110100},{"id":110105,"name":"朝阳区","province":"北京","is_hot":1,"parent_id":110100},{"id":110106,"name":"丰台区","province":"北京","is_hot":1,"parent_id":110100},{"id":110107,"name":"石景山区","province":"北京","is_hot":1,"parent_id":110100},{"id":110108,"name":"海淀区","province":"北京","is_hot":1,"parent_id":110100},{"id":110109,"name":"门头沟区","province":"北京","is_hot":1,"parent_id":110100},{"id":110111,"name":"房山区","province":"北京","is_hot":1,"parent_id":110100},{"id":110112,"name":"通州区","province":"北京","is_hot":1,"parent_id":110100},{"id":110113,"name":"顺义区","province":"北京","is_hot":1,"parent_id":110100},{"id":110114,"name":"昌平区","province":"北京","is_hot":1,"parent_id":110100},{"id":110115,"name":"大兴区","province":"北京","is_hot":1,"parent_id":110100},{"id":110116,"name":"怀柔区","province":"北京","is_hot":1,"parent_id":110100},{"id":110117,"name":"平谷区","province":"北京","is_hot":1,"parent_id":110100}]
         */

        public int id;
        public String name;
        public String province;
        public int is_hot;
        public int parent_id;
        public List<ChildrenBean> children;

        /**
         * Leaf level with no children list, so the tree stops here at three levels.
         */
        public static class ChildrenBean {
            /**
             * id : 110101
             * name : 东城区
             * province : 北京
             * is_hot : 1
             * parent_id : 110100
             */

            public int id;
            public String name;
            public String province;
            public int is_hot;
            public int parent_id;
        }
    }
}
