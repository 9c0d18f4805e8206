package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;

/**
 * Shows a card list model.
 */
public interface ContactRemarkView extends ContactBaseView {
    default void showCardList(CardListModel cardListModel) {
        // optional: views that do not show this ignore it
    }
}
