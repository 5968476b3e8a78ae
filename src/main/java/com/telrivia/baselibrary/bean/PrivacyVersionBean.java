/*
 * Holds one version string. Nothing here parses or compares versions.
 */
package com.telrivia.baselibrary.bean;

public class PrivacyVersionBean {
    private String version;

    public String getVersion() {
        return version;
    }
}
