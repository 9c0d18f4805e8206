package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

/**
 * Holds the contact id and detail from arguments and delivers the detail to subclasses once the
 * views are ready.
 */
public abstract class ContactDetailPersonalBaseFragment extends ContactBaseFragmentV2 implements AlbumHelper.Callback {

    protected String contactUserId;
    protected ContactInfo contactDetail;

    protected AlbumHelper albumHelper;

    /**
     * Goes true after onActivityCreated and false in onDestroy; it decides whether
     * setContactDetail can deliver right away.
     */
    private boolean isViewReady = false;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        if (bundle != null) {
            contactUserId = bundle.getString("contact_user_id");
            contactDetail = bundle.getParcelable("contact_contact_detail");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The album helper is set up before the ready flag, so subclasses receive the detail only
        // after the helper exists.
        initAlbumHelper(savedInstanceState);
        isViewReady = true;
        if (contactDetail != null) {
            onContactDetailLoaded(contactDetail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isViewReady = false;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onReady(String message, AlbumGroup albumGroup) {

    }

    /**
     * Before the views are ready the detail is only stored; onActivityCreated delivers it later. A
     * null detail is also delivered.
     */
    public void setContactDetail(ContactInfo contactInfo) {
        contactDetail = contactInfo;
        if (isViewReady) {
            onContactDetailLoaded(contactDetail);
        }
    }

    protected abstract void onContactDetailLoaded(ContactInfo contactInfo);

    private void initAlbumHelper(Bundle savedInstanceState) {
        final String albumTag = "ContactDetailPersonalBaseFragment_AlbumHelper";
        // On recreation the child fragment manager already holds the helper, so it is looked up by
        // tag rather than attached again.
        if (savedInstanceState == null) {
            albumHelper = AlbumHelper.attach(getChildFragmentManager(), albumTag);
        } else {
            albumHelper = AlbumHelper.find(getChildFragmentManager(), albumTag);
        }
        albumHelper.setListener(this);
    }

    public static class ContactDetailPersonalArgsBuilder extends ContactBaseFragmentV2.ArgsBuilder {
        private String userId;
        private ContactInfo contactDetail;

        public ContactDetailPersonalArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ContactDetailPersonalArgsBuilder setContactDetail(ContactInfo contactDetail) {
            this.contactDetail = contactDetail;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(64983);
            Bundle bundle = super.buildArgs();
            bundle.putString("contact_user_id", userId);
            // The detail is passed as a Parcelable, so readArguments gets it back under the same
            // key.
            bundle.putParcelable("contact_contact_detail", contactDetail);
            MethodBeat.o(64983);
            return bundle;
        }

    }

}
