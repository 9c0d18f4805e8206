package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicListActivity;
import com.melverel.cloudoffice.UI.Task.Activity.ReplyH5Activity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitChangeResumeStateActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.View.LoadDialog;

import java.util.List;

/**
 * Base for V2 contact screens. It reads the gid, may create a ContactManagePresenter session, then
 * runs onInitView and onInitData. Its layout may contain an optional loading_layout.
 */
public class ContactBaseActivityV2 extends ContactBaseUiActivity {
    protected ContactManagePresenter session;

    protected String contactGid;

    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    protected LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62658);
        super.onCreate(savedInstanceState);
        // Starts with the loading view hidden; a null mLoading is ignored.
        hideLoadingView();

        parseIntent(getIntent());

        // session stays null unless a subclass returns true. The view passed in comes from
        // refreshBackStack.
        if (shouldCreateSession()) {
            session = ContactPresenter.create(refreshBackStack());
        }

        onInitView(savedInstanceState);
        initFragments(savedInstanceState);
        onInitData(savedInstanceState);
        MethodBeat.o(62658);
    }

    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * Adds the screen's fragments; runs after the views are set up and before the data loads.
     * After recreation the fragment manager has restored them already.
     */
    protected void initFragments(Bundle savedInstanceState) {
    }

    protected boolean shouldCreateSession() {
        return false;
    }

    /**
     * Called both when the session is created and again in onDestroy.
     */
    protected ContactBaseView refreshBackStack() {
        return null;
    }

    protected void onInitData(Bundle savedInstanceState) {
    }

    /**
     * Only "contact_gid" is read. A missing or empty value falls back to the application's current
     * gid.
     */
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62659);
        if (null != intent) {
            contactGid = intent.getStringExtra("contact_gid");
        }
        if (TextUtils.isEmpty(contactGid)) {
            contactGid = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        }
        MethodBeat.o(62659);
    }

    /**
     * Writes the gid back into this activity's own intent, so a later
     * parseIntent(getIntent()) sees the new value.
     */
    protected void setContactGid(String gid) {
        MethodBeat.i(62660);
        this.contactGid = gid;
        getIntent().putExtra("contact_gid", this.contactGid);
        MethodBeat.o(62660);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62661);
        super.onDestroy();
        // Runs after super.onDestroy even when session is null, and uses a fresh refreshBackStack
        // result.
        ContactPresenter.attachTo(session, refreshBackStack());
        MethodBeat.o(62661);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(62662);
        ListView lsv = getFragmentListView();
        if (null != lsv) {
            ListScrollHelper.scrollListToPosition(lsv, 0);
        }
        MethodBeat.o(62662);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_a;
    }


    /**
     * Returns the first BaseFragment's list, or null when there is none. Both exit paths close the
     * MethodBeat section.
     */
    protected ListView getFragmentListView() {
        MethodBeat.i(62663);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                if (null != fragment && fragment instanceof BaseFragment) {
                    ListView view = ((BaseFragment) fragment).getListView();
                    MethodBeat.o(62663);
                    return view;
                }
            }
        }
        MethodBeat.o(62663);
        return null;
    }

    @Override
    protected void showLoadingIndicator() {
        MethodBeat.i(62664);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(62664);
    }

    protected void hideLoadingView() {
        MethodBeat.i(62665);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(62665);
    }

    /**
     * The message and cancel flags are updated even when the dialog is already showing; show is
     * called only when it is not.
     */
    protected void showLoadingDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        MethodBeat.i(62666);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setMessage(message);
        loadDialog.setCancelable(cancelable);
        loadDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(62666);
    }

    protected void dismissLoadingDialog() {
        MethodBeat.i(62667);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(62667);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Launches a V2 or V3 contact activity with only "contact_gid" set. Whichever target setter is
     * called last wins, and one must be called before start.
     */
    public static class ActivityBuilder {
        private String gid;
        private Class targetClass;
        protected Context context;

        public ActivityBuilder(Context context) {
            this.context = context;
        }

        public ActivityBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public <T extends ContactBaseActivityV2> ActivityBuilder setTargetClass(Class<T> cls) {
            this.targetClass = cls;
            return this;
        }

        public <T extends ContactBaseActivityV3> ActivityBuilder setV3TargetClass(Class<T> cls) {
            this.targetClass = cls;
            return this;
        }

        protected Intent buildIntent() {
            MethodBeat.i(62777);
            Intent intent = new Intent(context, targetClass);
            fillIntent(intent);
            MethodBeat.o(62777);
            return intent;
        }

        protected void fillIntent(Intent intent) {
            MethodBeat.i(62778);
            intent.putExtra("contact_gid", gid);
            MethodBeat.o(62778);
        }

        /**
         * Does nothing for a null context. Non-Activity contexts get FLAG_ACTIVITY_NEW_TASK, which
         * Android requires when an activity is started from outside an activity.
         */
        public final void start() {
            MethodBeat.i(62779);
            if (null != context) {
                Intent intent = buildIntent();
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            MethodBeat.o(62779);
        }

        // Request code depends on the calling screen; other activities start without a result.
        public final void startForResult() {
            MethodBeat.i(62780);
            // A null or non-Activity context starts nothing at all.
            if (null != context && (context instanceof Activity)) {
                Intent intent = buildIntent();
                Activity activity = (Activity) context;
                if (activity instanceof ReplyH5Activity) {
                    activity.startActivityForResult(intent, 100);
                } else if (activity instanceof DynamicListActivity) {
                    activity.startActivityForResult(intent, 2000);
                } else if (activity instanceof DynamicDetailsActivity) {
                    activity.startActivityForResult(intent, 1001);
                } else if (activity instanceof RecruitChangeResumeStateActivity) {
                    activity.startActivityForResult(intent, 1001);
                } else {
                    activity.startActivity(intent);
                }
            }
            MethodBeat.o(62780);
        }
    }


    /** The launch builder under the name its callers use. */
    public static class Builder extends ActivityBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
