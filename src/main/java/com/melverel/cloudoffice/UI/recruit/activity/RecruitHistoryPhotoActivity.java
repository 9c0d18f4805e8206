package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitHistoryPhotoFragment;

/**
 * Hosts a single RecruitHistoryPhotoFragment (the photo history page of one resume) in
 * fragment_container; the extras "gid", "resume_id" and "url" are handed to the fragment.
 */
public class RecruitHistoryPhotoActivity extends RecruitBaseActivity {
    private RecruitHistoryPhotoFragment historyFragment;

    public static void start(Context context, String gid, String resumeId, String url) {
        Intent intent = new Intent(context, RecruitHistoryPhotoActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the framework has restored the fragment, so it is only looked up again.
        if (savedInstanceState == null) {
            historyFragment = RecruitHistoryPhotoFragment.newInstance(getIntent().getStringExtra("gid"),
                    getIntent().getStringExtra("resume_id"), getIntent().getStringExtra("url"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, historyFragment,
                            RecruitHistoryPhotoFragment.class.getSimpleName())
                    .commit();
        } else {
            historyFragment = (RecruitHistoryPhotoFragment) getSupportFragmentManager()
                    .findFragmentByTag(RecruitHistoryPhotoFragment.class.getSimpleName());
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ff;
    }
}
