package com.telrivia.baselibrary.bean;

/**
 * type 2: the venue registered the user.
 */
public class ScanQrcodeBean {
    private int type;

    public int getType() {
        return type;
    }
}
