package com.melverel.cloudoffice.UI.user.contact.crossgroup.view;

import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupSection;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;

/**
 * View callbacks for loading one group's member sections.
 */
public interface CrossGroupView extends ContactBaseView {

    void showLoading();
    void hideLoading();

    /**
     * Called once per section.
     */
    void showSections(CrossGroupSection section);
}
