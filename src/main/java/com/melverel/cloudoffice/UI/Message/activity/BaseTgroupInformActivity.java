package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.BaseInformH5Fragment;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;

/**
 * Hosts a BaseInformH5Fragment in R.id.content and hides its edit menus when the layout grows by a
 * keyboard-sized amount.
 */
public abstract class BaseTgroupInformActivity extends MVPBaseActivity implements View.OnLayoutChangeListener {

    protected BaseInformH5Fragment fragment;
    protected String groupId;
    protected String topicId;
    protected String folderId;
    protected boolean crossGroup;
    protected boolean isDictator;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.no_network)
    LinearLayout noNetwork;
    /**
     * 布局底部增长超过窗口高度的 1/3 时认为键盘已收起
     */
    private int keyboardThreshold;
    private int windowHeight;

    @Override
    protected MvpPresenter createPresenter() {
        return createInformPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is only created on first launch; after a restore the fragment manager
        // re-attaches the earlier one, so adding again would duplicate it.
        if (null == savedInstanceState) {
            // Assumes the intent carries extras, normally put there by Builder.start; getExtras()
            // returns null without them.
            Bundle bundle = getIntent().getExtras();
            groupId = bundle.getString("gid");
            topicId = bundle.getString("tid");
            folderId = bundle.getString("fid");
            crossGroup = bundle.getBoolean("cross");
            isDictator = bundle.getBoolean("is_dictator");
            this.fragment = createFragment();
            // commitAllowingStateLoss accepts losing this transaction if state is already saved,
            // rather than throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        } else {
            groupId = savedInstanceState.getString("gid");
            topicId = savedInstanceState.getString("tid");
            folderId = savedInstanceState.getString("fid");
            crossGroup = savedInstanceState.getBoolean("cross");
            isDictator = savedInstanceState.getBoolean("is_dictator");
            // The cast fails if R.id.content holds a fragment of another type.
            fragment = (BaseInformH5Fragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }

        // Example: a window height of 1920 gives a threshold of 640 pixels.
        windowHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = windowHeight / 3;
    }

    public abstract BaseInformH5Fragment createFragment();

    @Override
    protected void onResume() {
        super.onResume();

        // The listener is added on every resume and never removed in the code shown, so each
        // resume adds another registration.
        linAll.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("gid", groupId);
        outState.putString("tid", topicId);

        // Empty folder ids are skipped, so getString("fid") returns null after a restore.
        if (!TextUtils.isEmpty(folderId)) {
            outState.putString("fid", folderId);
        }

        outState.putBoolean("cross", crossGroup);

        outState.putBoolean("is_dictator", isDictator);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    protected TalkGroupPresenter createInformPresenter() {
        return new TalkGroupPresenter();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A value of zero means the view has not been laid out yet, so the first layout pass is
        // ignored.
        if (oldBottom != 0 && bottom != 0) {
            // Only growth counts: for example, a bottom going from 1100 to 1800 is a change of
            // 700, which is above 640, so the menus are hidden.
            if (bottom - oldBottom > keyboardThreshold) {
                fragment.hideEditMenus();
            }
        }
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ag1;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public static class Builder {

        protected boolean isDictator;
        private Context context;
        private String groupId;
        private String topicId;
        private String folderId;

        private boolean crossGroup;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setTopicId(String topicId) {
            this.topicId = topicId;
            return this;
        }

        public Builder setFolderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public Builder setCrossGroup(boolean crossGroup) {
            this.crossGroup = crossGroup;
            return this;
        }

        public Builder setDictator(boolean dictator) {
            isDictator = dictator;
            return this;
        }

        /**
         * The keys written here must match those read in onCreate and onSaveInstanceState; the
         * activity class must extend BaseTgroupInformActivity.
         */
        public void start(Class<?> activity) {
            MethodBeat.i(55494);
            Bundle bundle = new Bundle();
            bundle.putString("gid", groupId);
            bundle.putString("tid", topicId);

            if (!TextUtils.isEmpty(folderId)) {
                bundle.putString("fid", folderId);
            }

            bundle.putBoolean("cross", crossGroup);

            bundle.putBoolean("is_dictator", isDictator);

            Intent i = new Intent(context, activity);
            i.putExtras(bundle);
            context.startActivity(i);
            MethodBeat.o(55494);
        }

    }

}
