package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;

/**
 * View callback of the contact presenter.
 */
public interface MemberListView extends ContactBaseView {

    /** The member page that ContactPresenter.loadMembers loaded; by default its count goes to onMemberCountChanged. */
    default void showMembers(CardListModel cardListModel) {
        onMemberCountChanged(cardListModel);
    }

    default void onMemberCountChanged(CardListModel cardListModel) {
    }
}
