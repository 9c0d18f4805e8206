package com.melverel.cloudoffice.UI.News.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.News.presenter.NewsView;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Base for news fragments: resolves the group id, optionally creates a NewsPresenter, and manages
 * the loading layout and load dialog.
 */
public abstract class NewsBaseFragment extends BaseFragment {

    protected String gid;
    protected LoadDialog loadDialog;

    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    protected NewsView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional here; without them gid stays null and the fallback below applies.
        if (getArguments() != null) {
            gid = getArguments().getString("key_common_gid");
        }

        // fall back to the current group when no gid was passed
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        // Subclasses returning false from usesPresenter leave presenter null, so any use of it
        // must check for null.
        if (usesPresenter()) {
            presenter = new NewsPresenter();
            presenter.setView(this.getDataSource());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideLoadingLayout();
    }

    @Override
    public void onDestroy() {
        // The view is detached before the presenter is dropped, so late callbacks do not reach a
        // destroyed fragment.
        if (presenter != null) {
            presenter.detachView(this.getDataSource());
            presenter = null;
        }
        super.onDestroy();
    }

    protected void showLoadingLayout() {
        showLoading();
        // mLoading is nullable because not every layout has a loading_layout view.
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingLayout() {
        hideLoading();
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    protected void showLoadDialog(String msg, boolean isOuterCancelable, boolean
            isCancelable) {
        // One dialog is created lazily and reused, so repeated calls only update its message and
        // cancel flags.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.setMessage(msg);
        // isOuterCancelable controls back-key cancel and isCancelable controls touch-outside
        // cancel, despite the names.
        loadDialog.setCancelable(isOuterCancelable);
        loadDialog.setCanceledOnTouchOutside(isCancelable);
        loadDialog.show();
    }

    protected void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    protected abstract boolean usesPresenter();

    protected abstract NewsBaseView getDataSource();


    public static class NewsFragmentBuilder {
        private String gid;

        public NewsFragmentBuilder setGid(String gid) {
            this.gid = gid;

            return this;
        }

        protected Bundle buildArguments() {
            MethodBeat.i(72577);
            Bundle b = new Bundle();
            b.putString("key_common_gid", gid);

            MethodBeat.o(72577);
            return b;
        }

        @SuppressWarnings("unchecked")
        public final <T extends NewsBaseFragment> T create(Class<T> cls) {
            MethodBeat.i(72578);
            T frag = null;
            try {
                frag = cls.newInstance();
                frag.setArguments(buildArguments());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MethodBeat.o(72578);
            return frag;
        }

    }
}
