/*
 * A tab entry for the FlycoTabLayout library: a title plus two icon resource ids, fixed at
 * construction and returned as given.
 */
package com.dradalor.yuexingbao.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and its selected and unselected icons.
 */
public class TabEntityRes implements CustomTabEntity {
    private final String title;
    /**
     * Drawable resource ids handed back unchanged to the tab layout for the selected and
     * unselected states.
     */
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntityRes(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
