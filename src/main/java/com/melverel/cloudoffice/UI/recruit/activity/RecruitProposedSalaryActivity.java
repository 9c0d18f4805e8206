package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitProposedSalaryFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Screen for entering a proposed salary and submitting it through the detail presenter; the
 * activity finishes once the save succeeds.
 */
public class RecruitProposedSalaryActivity extends RecruitBaseActivity implements RecruitDetailContract.RecruitDetailListView {

    /**
     * Opens the proposed salary page of a resume; json is the current salary recommendation.
     */
    public static void launch(Context context, String gid, String resumeId, String json) {
        Intent intent = new Intent(context, RecruitProposedSalaryActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    private RecruitProposedSalaryFragment fragment;

    private RecruitDetailPresenter presenter;
    private String gid;
    private String json;
    private String resumeId;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg;
    }

    /**
     * Argument order differs from the extras: the first string is the gid and the second the
     * resume id, so callers must pass them in that order.
     */
    public static void start(Context context, String str, String str2, String str3) {
        MethodBeat.i(38323);
        Intent intent = new Intent(context, RecruitProposedSalaryActivity.class);
        intent.putExtra("resume_id", str2);
        intent.putExtra("gid", str);
        intent.putExtra("json", str3);
        context.startActivity(intent);
        MethodBeat.o(38323);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(38324);
        getMenuInflater().inflate(R.menu.bt, menu);
        menu.findItem(R.id.action_reply).setTitle(R.string.cp2);
        MethodBeat.o(38324);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(38325);
        if (menuItem.getItemId() == R.id.action_reply) {
            // Both fragment inputs must be non-empty before sending; returning false here leaves
            // the menu event unconsumed.
            if (TextUtils.isEmpty(this.fragment.getInputText()) || TextUtils.isEmpty(this.fragment.getDynamicText())) {
                ToastUtils.showResString(this, R.string.cp0, new Object[0]);
                MethodBeat.o(38325);
                return false;
            }
            // Stops before the request when offline, so the presenter is never called without a
            // network.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNetworkUnavailable(this);
                MethodBeat.o(38325);
                return false;
            }
            // The json extra is sent as the author id and the two inputs as tag and author; the
            // builder field names do not match the values they carry.
            RecruitDetailActivity.ReplyParams build = new RecruitDetailActivity.ReplyParams.Builder().setRecruitId(this.resumeId).setAuthorId(this.json).setTag(this.fragment.getInputText()).setAuthor(this.fragment.getDynamicText()).build();
            this.presenter.loadDetail(build);
        }
        // The super call also runs after a send has been started, so the base class still gets to
        // handle the item.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(38325);
        return onOptionsItemSelected;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(38326);
        super.onCreate(bundle);
        setTitle("");
        this.gid = getIntent().getStringExtra("gid");
        this.resumeId = getIntent().getStringExtra("resume_id");
        this.json = getIntent().getStringExtra("json");
        this.presenter = new RecruitDetailPresenter(this);
        // On recreation the restored fragment is reused, otherwise a new one is added; the
        // fragment holds the text that is checked above.
        if (bundle != null) {
            this.fragment = (RecruitProposedSalaryFragment) getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName());
        }
        if (this.fragment == null) {
            this.fragment = RecruitProposedSalaryFragment.newInstance(this.gid, this.resumeId);
            // Allowing state loss lets the commit go through even if state has already been saved, at
            // the cost of losing this transaction on a restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, this.fragment, getClass().getSimpleName()).commitAllowingStateLoss();
        }
        MethodBeat.o(38326);
    }

    @Override
    public void onListLoaded(ResumeDetailResult resumeDetailResult) {
        MethodBeat.i(38327);
        ToastUtils.showResString(this, R.string.cg3, new Object[0]);
        finish();
        MethodBeat.o(38327);
    }

    @Override
    public void onListUpdated(ResumeDetailResult resumeDetailResult) {
        MethodBeat.i(38328);
        ToastUtils.show(this, resumeDetailResult.getMessage());
        MethodBeat.o(38328);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
