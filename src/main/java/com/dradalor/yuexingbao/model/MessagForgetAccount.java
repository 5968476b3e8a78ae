package com.dradalor.yuexingbao.model;

/**
 * EventBus event for the H5 shell, carrying one message.
 */
public class MessagForgetAccount {
    public final String message;

    private MessagForgetAccount(String message) {
        this.message = message;
    }

    public static MessagForgetAccount getInstance(String message) {
        return new MessagForgetAccount(message);
    }
}
