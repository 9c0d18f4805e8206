package com.melverel.cloudoffice.UI.Message.MVP.Presenter;

import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.UI.Message.event.LoadRecentContactForShareEvent;

import java.util.ArrayList;

/**
 * Presenter for picking a recent contact as a share target.
 */
public interface RecentContactSharePresenter {

    /**
     * Contacts passed in the selected list start out checked once the load finishes.
     */
    void loadRecentContacts(String url, boolean formUrl, boolean isShareChat,  ArrayList selected);
    void onRecentContactsLoaded(LoadRecentContactForShareEvent event);
    void onItemClick(AdapterView parent, View itemView, int position, long id);
    void clearContacts();

    void loadContacts(String url, boolean formUrl, boolean isShareChat, ArrayList selected);
    void clearAdapter();
}
