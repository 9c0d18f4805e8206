package com.melverel.cloudoffice.UI.circle.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitResumeListFragmentV2;

/**
 * Search screen that shows a RecruitResumeListFragmentV2 of type 2 for the current user.
 */
public class ChoosePositionSearchActivity extends RecruitSearchActivity {

    @Override
    protected void createFragment() {
        MethodBeat.i(85201);
        fragment = RecruitResumeListFragmentV2.newInstance(2, getSearchGid());
        MethodBeat.o(85201);
    }

    @Override
    protected void searchInFragment(String key) {
        MethodBeat.i(85202);
        if (fragment instanceof RecruitResumeListFragmentV2 && !TextUtils.isEmpty(key)) {
            // The trimmed result is thrown away, so no search is passed to the fragment.
            key.trim();
        }
        MethodBeat.o(85202);
    }

    @Override
    public int getSearchType() {
        // Search type 23 is what this screen reports to RecruitSearchActivity.
        return 23;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
