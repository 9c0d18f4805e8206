package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

/**
 * View for the avatar from contact info, with an empty state.
 */
public interface ContactAvatarView extends ContactBaseView {
    void hideAvatarEmpty();

    void showAvatar(ContactInfo contactInfo);

    void showAvatarEmpty();

    void updateAvatar(ContactInfo contactInfo);
}
