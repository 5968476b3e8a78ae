/*
 * Holds one int status. When unset, it reads as 0.
 */
package com.telrivia.baselibrary.bean;

public class SystemSwitchBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
