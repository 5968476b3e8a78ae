package com.telrivia.baselibrary.evenbus;

/**
 * EventBus message: type names the event (e.g. evenbus_searchCity), result carries its value.
 */
public class EvenBus {
    private final String type;
    private final String result;

    public EvenBus(String type, String result) {
        this.type = type;
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }
}
