package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadingImageView;

/**
 * Binds the optional loading views shared by all ContactBaseFragmentV2 subclasses.
 */
public class ContactBaseFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
    private ContactBaseFragmentV2 fragment;

    @UiThread
    public ContactBaseFragmentV2_ViewBinding(ContactBaseFragmentV2 target, View source) {
        super(target, source);
        MethodBeat.i(65422);

        this.fragment = target;

        // Both loading views are optional, so layouts without them bind with null fields.
        target.mLoading = source.findViewById(R.id.loading_layout);

        // Optional views
        target.mLoadingImageView = Utils.findOptionalViewAsType(source, android.R.id.progress, "field 'mLoadingImageView'", LoadingImageView.class);

        MethodBeat.o(65422);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65423);

        ContactBaseFragmentV2 target = this.fragment;
        // unbind may run only once; a second call throws.
        if (target == null) {
            MethodBeat.o(65423);
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        target.mLoading = null;

        // Optional Views
        target.mLoadingImageView = null;

        super.unbind();

        MethodBeat.o(65423);
    }
}
