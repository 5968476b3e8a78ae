package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageScanAuth {
    public final String message;

    private MessageScanAuth(String message) {
        this.message = message;
    }

    public static MessageScanAuth getInstance(String message) {
        return new MessageScanAuth(message);
    }
}
