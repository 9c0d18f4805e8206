package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader.DynamicLoader;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader.DynamicLoaderImpl;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicBaseView;

/**
 * Base for CRM dynamic pages: it resolves the group id and, if the subclass enables it, owns a
 * loader wired to the subclass's callback.
 */
public abstract class DynamicBaseFragment extends BaseFragment {

    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;

    protected String groupId;
    protected DynamicLoader dataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("key_dynamic_gid");
        }
        // With a missing or empty argument, the current user code serves as the group id.
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        if (isDataSourceEnabled()) {
            dataSource = new DynamicLoaderImpl();
            // The subclass decides whether a loader exists; when it returns false, dataSource
            // stays null and subclasses must check for that.
            dataSource.attachView(createDataCallback());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every page starts with the loading view hidden, whatever visibility the layout sets.
        hideLoading();
    }

    protected abstract boolean isDataSourceEnabled();

    protected abstract CRMDynamicBaseView createDataCallback();

    @Override
    public void onDestroy() {
        if (dataSource != null) {
            // createDataCallback is called again here, so subclasses must return the same instance
            // they registered for the unregister to match.
            dataSource.detachView(createDataCallback());
            dataSource = null;
        }
        super.onDestroy();
    }

    public void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }
}
