/*
 * Holds city, tem and weather as strings. tem stays text, so any numeric use needs parsing first.
 */
package com.telrivia.baselibrary.bean;

public class WeatherBean {
    private String city;
    private String tem;
    private String weather;

    public String getCity() {
        return city;
    }

    public String getTem() {
        return tem;
    }

    public String getWeather() {
        return weather;
    }
}
