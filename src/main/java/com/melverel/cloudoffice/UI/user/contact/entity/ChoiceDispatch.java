package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

/**
 * 一个Choice和其是否选中的委托
 */
public class ChoiceDispatch {
    public boolean selected;
    public IChoice choice;


    /**
     * Pairs one choice with a select or deselect request for ContactChoiceCache.applyDispatch.
     */
    public ChoiceDispatch(boolean selected, IChoice choice) {
        this.selected = selected;
        this.choice = choice;
    }
}
