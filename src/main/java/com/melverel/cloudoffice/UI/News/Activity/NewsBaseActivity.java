package com.melverel.cloudoffice.UI.News.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.News.presenter.NewsView;

/**
 * Base for news screens: resolves the group id from "key_common_gid" (falling back to the current
 * group), creates the NewsPresenter bound to getNewsView and detaches it on destroy.
 */
public abstract class NewsBaseActivity extends BaseActivity {

    protected String gid;

    /**
     * The same group id as gid, under the name the editing screens use.
     */
    protected String groupId;

    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    protected NewsView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The gid is resolved before the base creates the layout, so subclasses may use it in
        // their setup.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("key_common_gid");
        }
        if (TextUtils.isEmpty(gid) && getIntent() != null) {
            gid = getIntent().getStringExtra("key_common_gid");
        }
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        groupId = gid;
        presenter = new NewsPresenter();
        presenter.setView(getNewsView());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_common_gid", gid);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView(getNewsView());
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * The view the presenter reports to; a screen that implements NewsBaseView is its own view.
     */
    protected NewsBaseView getNewsView() {
        return this instanceof NewsBaseView ? (NewsBaseView) this : null;
    }
}
