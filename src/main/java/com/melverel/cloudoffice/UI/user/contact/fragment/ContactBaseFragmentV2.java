package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.LoadingImageView;

/**
 * Base for contact screens: reads gid arguments, owns optional loading views and a reusable load
 * dialog.
 */
public abstract class ContactBaseFragmentV2 extends BaseFragment {
    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;

    @BindView(android.R.id.progress)
    @Nullable
    protected LoadingImageView mLoadingImageView;

    protected LoadDialog loadDialog;

    protected String contactGid;

    protected String tarGid;

    protected ContactManagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view is bound, so mLoading is still null and this does nothing here; the
        // call in onViewCreated is the one that hides it.
        hideLoadingView();
        readArguments(getArguments());
        if (shouldCreatePresenter()) {
            presenter = ContactPresenter.create(createPresenter());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideLoadingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs even when shouldCreatePresenter was false, so presenter may be null here.
        ContactPresenter.attachTo(presenter, createPresenter());
    }

    public void setContactGid(String gid) {
        // Empty or unchanged gids are ignored; a new one is also written into the arguments so it
        // survives recreation.
        if (!TextUtils.isEmpty(gid) && !gid.equals(contactGid)) {
            this.contactGid = gid;
            if (getArguments() != null) {
                getArguments().putString("contact_gid", contactGid);
            }
        }
    }

    public void setTarGid(String tarGid) {
        this.tarGid = tarGid;
    }

    protected void readArguments(Bundle args) {
        if (args != null) {
            contactGid = args.getString("contact_gid");
            tarGid = args.getString("tar_gid");
        }

        // Falls back to the current user's code when no gid was passed or it was empty.
        if (TextUtils.isEmpty(contactGid)) {
            contactGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
    }

    public void showLoadingView() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void showLoadingViewWithMessage(String message) {
        showLoadingView();

        if (mLoadingImageView != null) {
            mLoadingImageView.setMessage(message);
        }
    }

    public void hideLoadingView() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    protected void showLoadingDialogById(int resId, boolean cancelable, boolean canceledOnTouchOutside) {
        showLoadingDialog(getString(resId), cancelable, canceledOnTouchOutside);
    }

    protected void showLoadingDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }

        loadDialog.setMessage(message);
        loadDialog.setCancelable(cancelable);
        loadDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Message and flags update an already showing dialog without showing it again.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    protected abstract ContactBaseView createPresenter();

    protected abstract boolean shouldCreatePresenter();

    /**
     * Builds argument bundles with the same keys readArguments reads.
     */
    public static class ArgsBuilder {
        private String contactGid;

        protected String tarGid;

        public ArgsBuilder setContactGid(String contactGid) {
            this.contactGid = contactGid;
            return this;
        }

        public ArgsBuilder setTarGid(String tarGid) {
            this.tarGid = tarGid;
            return this;
        }

        /**
         * 供子类追加参数
         */
        protected void fillArguments(Bundle bundle) {

        }

        protected Bundle buildArgs() {
            MethodBeat.i(64936);
            Bundle bundle = new Bundle();
            bundle.putString("contact_gid", contactGid);
            bundle.putString("tar_gid", tarGid);
            // Runs after the base keys are set, so a subclass may overwrite them.
            fillArguments(bundle);

            MethodBeat.o(64936);
            return bundle;
        }

        /**
         * Returns null if the class cannot be instantiated, for example without a public no-arg
         * constructor.
         */
        public final <T extends ContactBaseFragmentV2> T create(Class<T> clazz) {
            MethodBeat.i(64937);
            T fragment = null;
            try {
                fragment = clazz.newInstance();
                fragment.setArguments(buildArgs());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MethodBeat.o(64937);
            return fragment;
        }
    }

    /** The argument builder under the name its callers use. */
    public static class Builder extends ArgsBuilder {
    }
}
