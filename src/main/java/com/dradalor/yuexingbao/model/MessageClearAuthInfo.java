package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageClearAuthInfo {
    public final String message;

    private MessageClearAuthInfo(String message) {
        this.message = message;
    }

    public static MessageClearAuthInfo getInstance(String message) {
        return new MessageClearAuthInfo(message);
    }
}
