package com.dradalor.yuexingbao.model;

/**
 * Answer of a venue code scan: type 2 is a code the analysis side decrypted.
 */
public class UnLookModel {
    private int type;

    public int getType() {
        return type;
    }
}
