package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Presenter for picking one name from a company's member list.
 */
public interface CustomerMemberPresenter {
    void onItemClick(AdapterView<?> adapterView, View view, int i, long l);

    void loadMembers(String payload);

}
