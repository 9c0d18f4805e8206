/*
 * Fragment base that inflates the layout chosen through a chain of overridable id getters and
 * binds it with ButterKnife and ViewInjectors. It owns one lazily created loading dialog behind
 * many show and hide aliases, and dismisses it in onDestroyView before the binding is released. It
 * also scrolls the page's list to the top on toolbar clicks, asks for single permissions, and
 * builds the JSON text for a preselected mention.
 */
package com.melverel.cloudoffice.Base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Fragment 基类：按 getLayoutId 填充布局并用 ButterKnife 绑定，提供加载框
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    protected LoadDialog loadDialog;

    private Unbinder unbinder;

    /**
     * 布局 id，子类覆盖 getLayoutId、getLayoutResId、getLayoutResource 或 getLayoutResourceId 之一；
     * 0 表示子类自己创建视图
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutResource();
    }

    public int getLayoutResource() {
        return getLayoutResourceId();
    }

    public int getLayoutResourceId() {
        // End of the chain: 0 unless a subclass overrides one of the four getters.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after ButterKnife, on the same root view, with the VIEW finder.
        ViewInjectors.inject(this, rootView, butterknife.internal.Finder.VIEW);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissed first, so the dialog is not left showing after the view is gone.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public Context getHostContext() {
        return getActivity();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Context getActivityContext() {
        return getActivity();
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        showLoadDialog();
    }

    /** The dialog itself; every show alias comes here, so a subclass's override of one calling another can't loop. */
    private void showLoadDialog() {
        // Returns early for a detached fragment or a finishing activity, so no dialog is created
        // for an activity that is gone or going.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created once and reused; back or a touch outside cancels it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        // Calling show while the dialog is already showing does nothing.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void showLoading(String message) {
        showLoadDialog();
        // loadDialog is still null when showLoadDialog returned early, and then the message is
        // dropped.
        if (loadDialog != null) {
            loadDialog.setMessage(message);
        }
    }

    /**
     * 取消加载框
     */
    public void hideLoading() {
        dismissLoadDialog();
    }

    private void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            // Dismiss failures are only printed, so every hide alias returns without throwing.
            try {
                loadDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void showProgress() {
        showLoadDialog();
    }

    public void hideProgress() {
        dismissLoadDialog();
    }

    public void showProgressLoading() {
        showLoadDialog();
    }

    public void hideProgressLoading() {
        dismissLoadDialog();
    }

    public void showLoadingView() {
        showLoadDialog();
    }

    public void hideLoadingView() {
        dismissLoadDialog();
    }

    public void dismissLoading() {
        dismissLoadDialog();
    }

    /**
     * 页面的列表，没有列表的页面返回 null；宿主点标题栏时用它回到顶部
     */
    public ListView getListView() {
        return null;
    }

    /**
     * 宿主的标题栏被点击：列表回到顶部
     */
    public void onToolbarClick() {
        ListView listView = getListView();
        if (listView != null) {
            // Does nothing for pages whose getListView returns null.
            listView.setSelection(0);
        }
    }

    public void onToolbarTitleClick() {
        onToolbarClick();
    }

    /**
     * 申请一个权限，rationale 为说明文字；结果交给 listener
     */
    protected void requestPermission(String permission, String rationale, PermissionRequester.PermissionDeniedListener listener) {
        PermissionRequester requester = new PermissionRequester(getActivity());
        requester.setListener(listener);
        // One permission per requester; its rationale goes with it.
        requester.addPermission(permission, rationale).start();
    }

    protected void checkUserPermission(String permission, String rationale, PermissionRequester.PermissionDeniedListener listener) {
        requestPermission(permission, rationale, listener);
    }

    /**
     * 编辑器预选的@人：{"user":[{"uid":..,"user_name":..}]}，交给网页的 selectMemberCallback
     */
    public static String buildAtUser(String uid, String userName) {
        return buildAtUserText(uid, userName, null, false);
    }

    /**
     * 同 buildAtUser，gid 不为空时带上成员所在的企业；escape 为 true 时转义单引号，
     * 以便放进 javascript:fn('...') 的字符串里。
     */
    public static String buildAtUserText(String uid, String userName, String gid, boolean escape) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            org.json.JSONObject user = new org.json.JSONObject();
            user.put("uid", uid);
            user.put("user_name", userName);
            // A null or empty gid is left out of the user object.
            if (gid != null && gid.length() > 0) {
                user.put("gid", gid);
            }
            json.put("user", new org.json.JSONArray().put(user));
        } catch (org.json.JSONException e) {
            // Returns null if a put throws.
            return null;
        }
        String text = json.toString();
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslash added for each quote. Example: it's becomes it\'s.
        return escape ? text.replace("\\", "\\\\").replace("'", "\\'") : text;
    }
}
