package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageAuth {
    public final String message;

    private MessageAuth(String message) {
        this.message = message;
    }

    public static MessageAuth getInstance(String message) {
        return new MessageAuth(message);
    }
}
