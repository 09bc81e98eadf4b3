/*
 * Immutable tab description given to the flyco tab layout through CustomTabEntity, which reads the
 * title and, by selection state, one of the two icon resource ids.
 */
package com.elbedor.app.aphone.coinmarket.home;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab of HomeActivity: its title and its selected and unselected icons.
 */
public class BottomBarEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public BottomBarEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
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
        return unselectedIcon;
    }
}
