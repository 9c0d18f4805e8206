package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.event.RecruitStateEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitResumeHistoryFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class RecruitResumeHistoryActivity extends RecruitBaseActivity {

    @BindView(R.id.toolbar_close)
    TextView toolbar_close;
    @BindView(R.id.title_divider)
    View title_divider;
    private RecruitResumeHistoryFragment historyFragment;
    private String resumeId;
    private String historyUrl, groupId;

    /**
     * Starts the history screen. The three extras are read back in onCreate under the same keys
     * "resume_id", "history_url" and "gid", so a key renamed here must be renamed there too.
     */
    public static void launch(Context fromActivity, String resumeId, String url, String groupId) {
        MethodBeat.i(38300);
        Intent intent = new Intent(fromActivity, RecruitResumeHistoryActivity.class);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("history_url", url);
        intent.putExtra("gid", groupId);
        fromActivity.startActivity(intent);
        MethodBeat.o(38300);
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38293);
        super.onCreate(savedInstanceState);
        // The extras are read and a new fragment is added only on a fresh start. On recreation the
        // fragment manager restores the fragment by itself, so adding another one here would stack
        // a second copy in the container.
        if (savedInstanceState == null) {
            resumeId = getIntent().getStringExtra("resume_id");
            historyUrl = getIntent().getStringExtra("history_url");
            groupId = getIntent().getStringExtra("gid");
            historyFragment = RecruitResumeHistoryFragment.newInstance(resumeId, historyUrl, groupId);
            // The class simple name is used as the tag so that the restore branch can find this
            // same fragment again by tag.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, historyFragment,
                    RecruitResumeHistoryFragment.class.getSimpleName()).commitAllowingStateLoss();
        } else {
            resumeId = savedInstanceState.getString("resume_id");
            historyUrl = savedInstanceState.getString("history_url");
            groupId = savedInstanceState.getString("gid");
            // This can be null if no fragment was restored under the tag. The activity itself does
            // not use historyFragment after this point.
            historyFragment = (RecruitResumeHistoryFragment)
                    getSupportFragmentManager().findFragmentByTag(RecruitResumeHistoryFragment.class.getSimpleName());
        }
        // Registration must be matched by the unregister in onDestroy; otherwise the event bus
        // keeps a reference to a finished activity.
        EventBusUtil.register(this);

        initCloseButton();
        MethodBeat.o(38293);
    }

    /**
     * The close button and the divider change only when the URL is non-empty. They are shown when
     * the URL contains "/resume_edit_snap/detail" and hidden otherwise; with an empty URL the
     * layout defaults are left as they are.
     */
    private void initCloseButton() {
        MethodBeat.i(38294);
        if (!TextUtils.isEmpty(historyUrl) && toolbar_close != null) {
            toolbar_close.setOnClickListener(v -> handleToolbarClick(v));
            toolbar_close.setVisibility(historyUrl.contains("/resume_edit_snap/detail") ? View.VISIBLE : View.GONE);
            title_divider.setVisibility(historyUrl.contains("/resume_edit_snap/detail") ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(38294);
    }

    /**
     * 点击关闭按钮
     */
    private static void handleToolbarClick(View v) {
        // This does not finish the activity directly. It posts a finished event, and every screen
        // listening for it, this one included through onEventMainThread, closes.
        MethodBeat.i(38301);
        RecruitStateEvent.postFinished(true);
        MethodBeat.o(38301);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(38295);
        // The keys must match the ones read in the restore branch of onCreate.
        outState.putString("resume_id", resumeId);
        outState.putString("history_url", historyUrl);
        super.onSaveInstanceState(outState);
        MethodBeat.o(38295);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38296);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(38296);
    }


    /**
     * This is called on the main thread for each RecruitStateEvent. Only an event with isFinished
     * true closes the screen; a null event is ignored.
     */
    public void onEventMainThread(RecruitStateEvent event) {
        MethodBeat.i(38297);
        if (event != null && event.isFinished()) {
            navigateBack();
        }
        MethodBeat.o(38297);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(38298);
        boolean created = super.onCreateOptionsMenu(menu);
        MethodBeat.o(38298);
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(38299);
        boolean handled = super.onOptionsItemSelected(item);
        MethodBeat.o(38299);
        return handled;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.an_;
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
