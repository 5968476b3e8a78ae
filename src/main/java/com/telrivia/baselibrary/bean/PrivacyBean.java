package com.telrivia.baselibrary.bean;

/**
 * status 0: the user has not accepted the current privacy policy.
 */
public class PrivacyBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
