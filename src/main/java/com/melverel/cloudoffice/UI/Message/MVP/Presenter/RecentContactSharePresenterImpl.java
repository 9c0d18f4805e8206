package com.melverel.cloudoffice.UI.Message.MVP.Presenter;

import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.RecentContactShareAdapter;
import com.melverel.cloudoffice.UI.Message.MVP.View.RecentContactShareView;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;
import com.melverel.cloudoffice.UI.Message.event.LoadRecentContactForShareEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;

/**
 * Loads recent contacts for sharing and marks the ones already selected.
 */
public class RecentContactSharePresenterImpl implements RecentContactSharePresenter {
    private RecentContactShareView view;
    private BaseActivity activity;
    private RecentContactShareAdapter adapter;
    private MsgContactController contactController;
    private ArrayList selectedContacts;

    public RecentContactSharePresenterImpl(RecentContactShareView view) {
        this.view = view;
        this.activity = view.getBaseActivity();
        adapter = new RecentContactShareAdapter(activity);
        contactController = new MsgContactController(activity);
    }

    /**
     * The listener hears about the list view before the adapter is set, so it gets the list while
     * it is still empty.
     */
    @Override
    public void loadRecentContacts(String url, boolean formUrl, boolean isShareChat,  ArrayList selected) {
        if(view.getShareListener()!=null) {
            view.getShareListener().onListViewReady(view.getListView());
        }
        this.selectedContacts = selected;
        view.getListView().setAdapter(adapter);
        adapter.setMultiSelect(isShareChat);

        contactController.loadRecentContactShare(url, formUrl);
    }

    /**
     * On failure the old list is kept and only the error message is shown.
     */
    @Override
    public void onRecentContactsLoaded(LoadRecentContactForShareEvent event) {
        if(event.isSuccess()){
            ArrayList<RecentContact> datas = (ArrayList<RecentContact>)event.getContacts();

            if(selectedContacts !=null) {
                // Matches a selected contact's user id to a recent contact's uid. Only the first
                // match is checked, and the selected list must hold CloudContact items.
                for (CloudContact c : (ArrayList<CloudContact>)selectedContacts) {
                    for (RecentContact rc : datas) {
                        if (c.getUserId().equals(rc.getUid())) {
                            rc.setChecked(true);
                            break;
                        }
                    }
                }
            }

            // The share list rows are the share model of a recent contact.
            ArrayList<com.melverel.cloudoffice.UI.Message.Model.RecentContact> rows = new ArrayList<>();
            for (RecentContact rc : datas) {
                rows.add(toShareRow(rc));
            }
            adapter.setItems(rows);
        } else {
            view.showError(event.getMessage());
        }
    }

    /**
     * Forwards the clicked contact to the share listener; without a listener the click does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        // 点击最近联系人
        com.melverel.cloudoffice.UI.Message.Model.RecentContact item = (com.melverel.cloudoffice.UI.Message.Model.RecentContact) parent.getAdapter().getItem(position);

        if (view.getShareListener() != null) {
            view.getShareListener().onContactSelected(item);
        }
    }

    @Override
    public void clearContacts() {
        adapter.clearItems();

    }

    @Override
    public void loadContacts(String url, boolean formUrl, boolean isShareChat, ArrayList selected) {
        loadRecentContacts(url, formUrl, isShareChat, selected);
    }

    @Override
    public void clearAdapter() {
        clearContacts();
    }

    private static com.melverel.cloudoffice.UI.Message.Model.RecentContact toShareRow(RecentContact rc) {
        com.melverel.cloudoffice.UI.Message.Model.RecentContact row = new com.melverel.cloudoffice.UI.Message.Model.RecentContact();
        row.setContactId(rc.getTid());
        row.setGid(rc.getGid());
        row.setType(rc.getType());
        row.setDisplayName(rc.getName());
        row.setSubtitle(rc.getFace());
        row.setGroupName(rc.getLogo());
        row.setMarked(rc.isChecked());
        return row;
    }
}
