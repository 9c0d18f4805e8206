package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;

/**
 * View callback of the contact presenter.
 */
public interface MemberListView extends ContactBaseView {

    default void showMembers(CardListModel cardListModel) {
        // optional: views that do not show this ignore it
    }
}
