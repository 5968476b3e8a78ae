/*
 * Immutable city entry whose fields are set once by its constructor.
 */
package com.telrivia.baselibrary.bean;

/**
 * A city in the city picker; hot is 1 for a hot city.
 */
public class City {
    private int hot;
    private String province;
    private String name;
    private String pinyin;

    /**
     * pinyin is stored as given and is not derived from name.
     */
    public City(int hot, String province, String name, String pinyin) {
        this.hot = hot;
        this.province = province;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Only the exact value 1 counts, so hot 0 or 2 both give false.
     */
    public boolean isHot() {
        return hot == 1;
    }
}
