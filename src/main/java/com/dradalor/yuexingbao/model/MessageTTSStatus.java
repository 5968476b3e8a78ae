package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageTTSStatus {
    public final String message;

    private MessageTTSStatus(String message) {
        this.message = message;
    }

    public static MessageTTSStatus getInstance(String message) {
        return new MessageTTSStatus(message);
    }
}
