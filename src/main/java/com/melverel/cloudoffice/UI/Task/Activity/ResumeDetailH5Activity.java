package com.melverel.cloudoffice.UI.Task.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5Activity;

/**
 * Resume H5 page with its own title resource.
 */
public class ResumeDetailH5Activity extends RecruitResumeH5Activity {
    @Override
    protected int getTitleResId() {
        return R.string.c9x;
    }

    /**
     * Empty on purpose, so whatever the parent's closeActivity does is not performed on this page.
     */
    @Override
    protected void closeActivity() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
