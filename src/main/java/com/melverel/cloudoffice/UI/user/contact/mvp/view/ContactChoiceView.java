package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;

/**
 * Callback through which a finished contact choice is handed back to the view.
 */
public interface ContactChoiceView {
    void showChoiceResult(ChoiceResultWrapper choiceResultWrapper);
}
