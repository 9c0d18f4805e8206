package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;

/**
 * Adds nothing to GroupListAdapter.
 */
public class GroupChoiceAdapter extends GroupListAdapter {

    public GroupChoiceAdapter(Activity activity) {
        super(activity);
    }
}
