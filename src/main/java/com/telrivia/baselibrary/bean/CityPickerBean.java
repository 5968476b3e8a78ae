/*
 * Wraps the city-picker response: its data object holds the list of top-level AreasBean regions,
 * each carrying its own nested children.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Only the data key has a field here; the code and msg keys shown in the sample have none in this
 * class.
 */
public class CityPickerBean {
    /**
     * code : 200
     * data : {"areas":[{"id":110000,"name":"北京","is_hot":1,"parent_id":0,"children":[{"id":110100,"name":"北京市","province":"北京","is_hot":1,"parent_id":110000,"children":[{"id":110101,"name":"东城区","province":"北京","is_hot":1,"parent_id":110100},{"id":110102,"name":"西城区","province":"北京","is_hot":1,"parent_id":110100},{"id":110105,"name":"朝阳区","province":"北京","is_hot":1,"parent_id":110100},{"id":110106,"name":"丰台区","province":"北京","is_hot":1,"parent_id":110100},{"id":110107,"name":"石景山区","province":"北京","is_hot":1,"parent_id":110100},{"id":110108,"name":"海淀区","province":"北京","is_hot":1,"parent_id":110100},{"id":110109,"name":"门头沟区","province":"北京","is_hot":1,"parent_id":110100},{"id":110111,"name":"房山区","province":"北京","is_hot":1,"parent_id":110100},{"id":110112,"name":"通州区","province":"北京","is_hot":1,"parent_id":110100},{"id":110113,"name":"顺义区","province":"北京","is_hot":1,"parent_id":110100},{"id":110114,"name":"昌平区","province":"北京","is_hot":1,"parent_id":110100},{"id":110115,"name":"大兴区","province":"北京","is_hot":1,"parent_id":110100},{"id":110116,"name":"怀柔区","province":"北京","is_hot":1,"parent_id":110100},{"id":110117,"name":"平谷区","province":"北京","is_hot":1,"parent_id":110100}]}]}]}
     * msg : 返回成功
     */

    public DataBean data;

    public static class DataBean {
        /**
         * Full region tree as a list of top-level entries; null until assigned, so reading it
         * before the response is parsed gives null.
         */
        public List<AreasBean> areas;
    }
}
