package com.melverel.cloudoffice.UI.Message.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitH5InviteActivity;

public class RecruitH5InviteCardActivity extends RecruitH5InviteActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55451);
        super.onCreate(savedInstanceState);
        this.setTitle(this.getResources().getString(R.string.bg5));
        MethodBeat.o(55451);
    }

    @Override
    protected void submitResume(String data) {
        MethodBeat.i(55452);
        // TextUtils.isEmpty treats both null and "" as missing.
        if (!TextUtils.isEmpty(this.inviteId)) {
            super.submitResume(data);
        } else {
            this.finish();
        }

        MethodBeat.o(55452);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
