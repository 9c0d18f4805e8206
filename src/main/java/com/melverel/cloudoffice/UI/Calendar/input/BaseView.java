/*
 * Root view contract that exposes the Android Context implementing screens provide.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import android.content.Context;

public interface BaseView {

    Context getContext();

}
