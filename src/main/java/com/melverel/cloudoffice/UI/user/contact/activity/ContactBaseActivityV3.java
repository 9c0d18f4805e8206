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
import com.melverel.cloudoffice.UI.CRM.Activity.AbsDynamicCloseActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.ListScrollHelper;

import java.util.List;

/**
 * Variant built on AbsDynamicCloseActivity. It follows the same gid, session and loading-view flow
 * as V2, with createDataSource supplying the view.
 */
public class ContactBaseActivityV3 extends AbsDynamicCloseActivity {
    protected ContactManagePresenter session;

    protected String gid;
    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62561);
        super.onCreate(savedInstanceState);

        // The loading view is hidden before any init; a null mLoading is ignored.
        hideLoadingView();
        parseIntent(getIntent());

        // session stays null unless a subclass overrides shouldCreateSession.
        if (shouldCreateSession()) {
            session = ContactPresenter.create(createDataSource());
        }

        onInitView(savedInstanceState);
        onInitData(savedInstanceState);
        MethodBeat.o(62561);
    }

    protected void onInitView(Bundle savedInstanceState) {
    }


    protected boolean shouldCreateSession() {
        return false;
    }

    protected ContactBaseView createDataSource() {
        return null;
    }

    protected void onInitData(Bundle savedInstanceState) {
    }

    /**
     * A missing or empty "contact_gid" falls back to the application's current gid.
     */
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62562);
        if (null != intent) {
            gid = intent.getStringExtra("contact_gid");
        }
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        }
        MethodBeat.o(62562);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62563);
        super.onDestroy();
        // Runs even when session is null. createDataSource is called again here rather than
        // reusing the object from onCreate.
        ContactPresenter.attachTo(session, createDataSource());
        MethodBeat.o(62563);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a_a;
    }


    @Override
    public void onToolbarClick() {
        MethodBeat.i(62564);
        ListView lsv = getFragmentListView();
        if (null != lsv) {
            ListScrollHelper.scrollListToPosition(lsv, 0);
        }
        MethodBeat.o(62564);
    }


    /**
     * Returns the first BaseFragment's list only, or null when there is none.
     */
    protected ListView getFragmentListView() {
        MethodBeat.i(62565);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                if (null != fragment && fragment instanceof BaseFragment) {
                    ListView view = ((BaseFragment) fragment).getListView();
                    MethodBeat.o(62565);
                    return view;
                }
            }
        }
        MethodBeat.o(62565);
        return null;
    }


    protected void showLoadingIndicator() {
        MethodBeat.i(62566);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(62566);
    }

    protected void hideLoadingView() {
        MethodBeat.i(62567);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(62567);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Builder for V3 screens that sets only "contact_gid". setTargetClass must be called before
     * start.
     */
    public static class BaseActivityIntentBuilder {
        private String gid;
        private Class targetClass;
        protected Context context;

        public BaseActivityIntentBuilder(Context context) {
            this.context = context;
        }

        public BaseActivityIntentBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public <T extends ContactBaseActivityV3> BaseActivityIntentBuilder setTargetClass(Class<T> cls) {
            this.targetClass = cls;
            return this;
        }

        protected Intent buildIntent() {
            MethodBeat.i(62784);
            Intent intent = new Intent(context, targetClass);
            fillIntent(intent);
            MethodBeat.o(62784);
            return intent;
        }

        protected void fillIntent(Intent intent) {
            MethodBeat.i(62785);
            intent.putExtra("contact_gid", gid);
            MethodBeat.o(62785);
        }

        /**
         * Does nothing for a null context. Non-Activity contexts get FLAG_ACTIVITY_NEW_TASK, which
         * Android requires outside an activity.
         */
        public final void start() {
            MethodBeat.i(62786);
            if (null != context) {
                Intent intent = buildIntent();
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            MethodBeat.o(62786);
        }
    }
}
