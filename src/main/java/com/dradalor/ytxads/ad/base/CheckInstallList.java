/*
 * Holds a list of strings for install checks. The getter never returns null: it creates an empty
 * list on first use, even after a null was set.
 */
package com.dradalor.ytxads.ad.base;

import java.util.ArrayList;
import java.util.List;

public class CheckInstallList {
    private List<String> checkInstallList;

    public List<String> getCheckInstallList() {
        if (checkInstallList == null) {
            checkInstallList = new ArrayList<>();
        }
        return checkInstallList;
    }

    public void setCheckInstallList(List<String> checkInstallList) {
        this.checkInstallList = checkInstallList;
    }
}
