package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitPreferenceFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;

/**
 * Hosts the preference fragment and asks for confirmation before leaving when the edited
 * preference differs from the original.
 */
public class RecruitPreferenceActivity extends RecruitBaseActivity {
    private RecruitPreferenceFragment fragment;

    @Override
    protected int getTitleResId() {
        return R.string.cfb;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ff;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(38177);
        super.onCreate(bundle);
        // On a fresh start the fragment is added; after recreation the fragment manager has
        // already restored it, so it is only looked up by tag to avoid adding a second copy.
        if (bundle == null) {
            this.fragment = RecruitPreferenceFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.fragment, RecruitPreferenceFragment.class.getSimpleName()).commit();
        } else {
            this.fragment = (RecruitPreferenceFragment) getSupportFragmentManager().findFragmentByTag(RecruitPreferenceFragment.class.getSimpleName());
        }
        MethodBeat.o(38177);
    }

    public static void start(Context context) {
        MethodBeat.i(38178);
        context.startActivity(new Intent(context, RecruitPreferenceActivity.class));
        MethodBeat.o(38178);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        MethodBeat.i(38179);
        // If the tagged fragment was not found, back navigation goes ahead without the change
        // check.
        if (this.fragment == null) {
            super.onBackPressed();
            MethodBeat.o(38179);
            return;
        }
        if (hasChanged(this.fragment.getPreference(), this.fragment.getOriginalPreference())) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(38179);
    }

    /**
     * Counts as changed only when both values are present and not the same; if either is null the
     * page exits without asking.
     */
    private boolean hasChanged(JobPreference jobPreference, JobPreference jobPreference2) {
        MethodBeat.i(38180);
        boolean z = (jobPreference == null || jobPreference2 == null || jobPreference.equals(jobPreference2)) ? false : true;
        MethodBeat.o(38180);
        return z;
    }

    private void showExitDialog() {
        MethodBeat.i(38181);
        new AlertDialog.Builder(this).setMessage(getString(R.string.afn)).setPositiveButton(getString(R.string.b1c), (dialogInterface, i) -> onExitConfirmed(dialogInterface, i)).setNegativeButton(getString(R.string.a6l), null).show();
        MethodBeat.o(38181);
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        MethodBeat.i(38182);
        // Confirming simply finishes, so unsaved edits are discarded.
        finish();
        MethodBeat.o(38182);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
