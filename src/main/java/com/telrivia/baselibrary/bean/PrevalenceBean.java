/*
 * Two figure lists of the same shape, one national and one for the named province. It also holds
 * the update time and a map image address.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Epidemic figures, national and for one province; today_num is the change since yesterday.
 */
public class PrevalenceBean {
    private String province_name;
    private String lastUpdateTime;
    private String mapImg;
    private List<FigureDTO> china;
    private List<FigureDTO> province;

    public String getProvince_name() {
        return province_name;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMapImg() {
        return mapImg;
    }

    public List<FigureDTO> getChina() {
        return china;
    }

    public List<FigureDTO> getProvince() {
        return province;
    }

    public static class FigureDTO {
        private String title;
        private String num;
        /**
         * num is text shown as received, while today_num is an int whose sign can be tested
         * directly, for example -3 against 0.
         */
        private int today_num;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public int getToday_num() {
            return today_num;
        }
    }
}
