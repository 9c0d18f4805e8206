/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * the action of an extra view the app adds to the sign-in page.
 */
package com.obnolio.loginmobileauth.util;

import android.content.Context;

public interface ViewClickAction {
    void onClick(Context context);
}
