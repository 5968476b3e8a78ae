package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageIDCardBack {
    public final String message;

    private MessageIDCardBack(String message) {
        this.message = message;
    }

    public static MessageIDCardBack getInstance(String message) {
        return new MessageIDCardBack(message);
    }
}
