package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;

/**
 * Shows a card list model.
 */
public interface ContactRemarkView extends ContactBaseView {
    void showCardList(CardListModel cardListModel);
}
