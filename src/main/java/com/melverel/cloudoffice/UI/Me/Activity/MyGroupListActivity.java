package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.MeChildFragment;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Hosts MeChildFragment in R.id.ft_mechild. Every list option arrives as an intent extra and is
 * passed unchanged to the fragment factory.
 */
public class MyGroupListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75881);
        super.onCreate(savedInstanceState);
        // The first title uses c1w with the current user's group count. The check further down
        // replaces it with c1x whenever that list is non-empty.
        setTitle(getString(R.string.c1w, YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size()));
        // This registration is paired with the d(this) call in onDestroy; keep the two together.
        EventBus.getDefault().register(this);
        String tag = getIntent().getStringExtra("tag");
        boolean showAll = getIntent().getBooleanExtra("key_show_all", false);
        String selectAll = getIntent().getStringExtra("key_select_all");
        boolean showRedCircle = getIntent().getBooleanExtra("key_show_red_circle", false);
        // These are the defaults when an extra is absent. A launch that sets only "tag" shows no
        // red circle and allows changing group.
        boolean changeGroup = getIntent().getBooleanExtra("key_change_group", true);
        String review_gid = getIntent().getStringExtra("key_review_gid");
        // replace, not add, so a recreated activity swaps any restored fragment for a fresh one
        // built from the current intent.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ft_mechild, MeChildFragment.newInstance(tag, showAll, selectAll, showRedCircle, changeGroup, review_gid)).commit();
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance()
                .getCurrentUser().getGroups();
        if (groups != null && groups.size() > 0)
            setTitle(getString(R.string.c1x, groups.size()));
        MethodBeat.o(75881);
    }

    /**
     * The defaults here differ from the activity's. With no setters called, the red circle shows
     * and group change is off.
     */
    public static class GroupListBuilder {
        boolean showAll;
        boolean showRedCircle = true;
        boolean changeGroup;
        String selectAll;
        String tag;
        Context context;
        String reviewGid;

        public GroupListBuilder(Context ctx) {
            this.context = ctx;
        }

        public GroupListBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public GroupListBuilder setShowAll(boolean show) {
            this.showAll = show;
            return this;
        }

        public GroupListBuilder setSelectAll(String selectAllStr) {
            this.selectAll = selectAllStr;
            return this;
        }

        public GroupListBuilder setChangeGroup(boolean changeGroup) {
            this.changeGroup = changeGroup;
            return this;
        }

        public GroupListBuilder setShowRedCircle(boolean showRedCircle) {
            this.showRedCircle = showRedCircle;
            return this;
        }

        /**
         * This setter returns void, so it cannot be chained; call it on its own before start().
         */
        public void setReviewGid(String reviewGid) {
            this.reviewGid = reviewGid;
        }

        /**
         * When offline, this only shows a toast and starts nothing.
         */
        public void start() {
            MethodBeat.i(76127);
            if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
                MethodBeat.o(76127);
                return;
            }

            Intent intent = new Intent(context, MyGroupListActivity.class);
            intent.putExtra("tag", tag);
            intent.putExtra("key_show_all", showAll);
            // key_select_all is only sent with showAll, so the activity reads null for it
            // otherwise.
            if (showAll) {
                intent.putExtra("key_select_all", selectAll);
            }
            intent.putExtra("key_change_group", changeGroup);
            intent.putExtra("key_show_red_circle", showRedCircle);
            intent.putExtra("key_review_gid", reviewGid);

            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            MethodBeat.o(76127);
        }

    }

    /**
     * Sends only the tag. Everything else falls back to the activity defaults: no show-all, no red
     * circle, group change allowed.
     */
    public static void launch(Context context, @NonNull String tag) {
        start(context, tag);
    }

    public static void start(Context context, @NonNull String tag) {
        startWithTag(context, tag);
    }

    public static void start(Context context, @NonNull String tag, boolean showAll, String selectAll) {
        startWithOptions(context, tag, showAll, selectAll);
    }

    public static void startWithTag(Context context, @NonNull String tag) {
        MethodBeat.i(75882);
        if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
            MethodBeat.o(75882);
            return;
        }
        Intent intent = new Intent(context, MyGroupListActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
        MethodBeat.o(75882);
    }

    /**
     * Always sends changeGroup false and red circle true. This sets no FLAG_ACTIVITY_NEW_TASK, so
     * pass an Activity as context.
     */
    public static void startWithOptions(Context context, @NonNull String tag, boolean showAll, String selectAll) {
        MethodBeat.i(75883);
        if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
            MethodBeat.o(75883);
            return;
        }
        Intent intent = new Intent(context, MyGroupListActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("key_show_all", showAll);
        intent.putExtra("key_change_group", false);
        if (showAll) {
            intent.putExtra("key_select_all", selectAll);
        }
        intent.putExtra("key_show_red_circle", true);
        context.startActivity(intent);
        MethodBeat.o(75883);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alo;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c1w;
    }

    /**
     * Re-running the fragment's initData lets it pick up the new theme. Nothing happens if no
     * fragment is attached.
     */
    @Override
    public void onThemeChanged() {
        MethodBeat.i(75884);
        super.onThemeChanged();
        BaseBackFragment fragment = (BaseBackFragment) getSupportFragmentManager().findFragmentById(R.id.ft_mechild);
        if (fragment != null) {
            fragment.initData();
        }
        MethodBeat.o(75884);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75885);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(75885);
    }

    /**
     * Toolbar clicks are forwarded to the hosted fragment and ignored when none is attached.
     */
    @Override
    public void onToolbarClick() {
        MethodBeat.i(75886);
        BaseBackFragment fragment = (BaseBackFragment) getSupportFragmentManager().findFragmentById(R.id.ft_mechild);
        if (fragment != null) {
            fragment.onToolbarClick();
        }
        MethodBeat.o(75886);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
