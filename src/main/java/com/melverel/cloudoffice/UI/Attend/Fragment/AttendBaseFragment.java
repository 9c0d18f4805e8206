package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Base for attendance fragments: holds the group id, an optional loading view and a shared
 * progress dialog.
 */
public abstract class AttendBaseFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;
    protected LoadDialog loadDialog;
    protected String gid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The group id is read in onCreate so it is set before subclasses use it in
        // onActivityCreated.
        readArguments(getArguments());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view starts hidden; subclasses show it while they load.
        hideLoading();
    }


    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            gid = arguments.getString("attend_gid");
        }
        // An absent or empty "attend_gid" falls back to the current user's code.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
    }

    protected String getGid() {
        return gid;
    }

    public void showLoading() {
        if (mLoading != null)
            mLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (mLoading != null)
            mLoading.setVisibility(View.GONE);
    }

    protected void showProgress(String desc, boolean cancelable, boolean cancelableOnTouchOutSide) {
        // One dialog is created on first use and reused; show is skipped while it is already
        // showing.
        if (loadDialog == null) loadDialog = new LoadDialog(getActivity());
        loadDialog.setMessage(desc);
        loadDialog.setCancelable(cancelable);
        loadDialog.setCanceledOnTouchOutside(cancelableOnTouchOutSide);
        if (!loadDialog.isShowing()) loadDialog.show();
    }

    protected void dismissProgress() {
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    /**
     * Asks for one permission with its rationale; the listener hears the grant or the denial.
     */
}
