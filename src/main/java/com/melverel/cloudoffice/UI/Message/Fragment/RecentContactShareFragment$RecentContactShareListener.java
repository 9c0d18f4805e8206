package com.melverel.cloudoffice.UI.Message.Fragment;

import android.widget.ListView;

import com.melverel.cloudoffice.UI.Message.Model.RecentContact;

/**
 * Implemented by the activity hosting RecentContactShareFragment; it is picked up in onAttach.
 */
public interface RecentContactShareFragment$RecentContactShareListener {
        void onListViewReady(ListView listView);

        void onContactSelected(RecentContact contact);
    }
