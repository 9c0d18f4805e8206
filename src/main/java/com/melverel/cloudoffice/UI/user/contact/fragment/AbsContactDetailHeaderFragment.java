package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * 基本联系人详情
 */
public abstract class AbsContactDetailHeaderFragment extends ContactBaseFragment {
    protected ContactInfo contact;

    //进度条
    protected LoadDialog loadDialog;

    /**
     * Returns null if the class cannot be instantiated, for example without a public no-argument
     * constructor; the error is only printed.
     */
    public static <T extends AbsContactDetailHeaderFragment> T create(ContactInfo contact, Class<T> fragmentClass) {
        T fragment = null;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("contact_detail", contact);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // contact stays null when there are no arguments; onContactLoaded below must accept
            // null.
            contact = getArguments().getParcelable("contact_detail");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called on every activity creation, so subclasses see the initial contact even if
        // setContact is never used.
        onContactLoaded(contact);
    }

    protected abstract void onContactLoaded(ContactInfo contact);

    /**
     * Updates the contact and refreshes at once; calling this before the view exists reaches
     * onContactLoaded with no view.
     */
    public void setContact(ContactInfo contact) {
        this.contact = contact;

        onContactLoaded(contact);
    }

    public void dismissLoadDialog() {
        // Dismissing only when showing avoids acting on a dialog that was never shown or is
        // already closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactCallbackView createPresenter() {
        return null;
    }
}
