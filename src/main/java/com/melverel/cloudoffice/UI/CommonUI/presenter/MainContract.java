package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.View.MainNavigationBar;

/**
 * Operations the main screen delegates to its presenter: tabs, intents, back, lifecycle and state.
 */
public interface MainContract {
    void addNavigationItem(MainNavigationBar.NavigationItem navigationItem, int i);

    /**
     * cancelNotifications clears all shown message notifications before the intent is handled.
     */
    void handleIntent(Intent intent, boolean cancelNotifications);

    boolean isTaskPageVisible();

    void onBackPressed();

    void onDestroy();

    void onPageSelected(int i);

    void onResume();

    void refreshOfficeMain();

    void refreshPages();

    void reloadCurrentPage();

    void registerObserver();

    void removeNavigationItem(MainNavigationBar.NavigationItem navigationItem, int i);

    /**
     * A null bundle means a fresh start and installs the default pages.
     */
    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void updateNavigationItem(MainNavigationBar.NavigationItem navigationItem, int i);
}
