package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageClearAccount {
    public final String message;

    private MessageClearAccount(String message) {
        this.message = message;
    }

    public static MessageClearAccount getInstance(String message) {
        return new MessageClearAccount(message);
    }
}
