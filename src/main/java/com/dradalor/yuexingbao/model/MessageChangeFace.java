package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessageChangeFace {
    public final String message;

    private MessageChangeFace(String message) {
        this.message = message;
    }

    public static MessageChangeFace getInstance(String message) {
        return new MessageChangeFace(message);
    }
}
