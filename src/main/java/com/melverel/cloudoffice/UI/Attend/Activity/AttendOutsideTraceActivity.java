package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendOutsideTraceFragment;

/**
 * Hosts a single location-trace fragment for the given user (by default the current user) in this group.
 */
public class AttendOutsideTraceActivity extends AttendBaseActivity {

    AttendOutsideTraceFragment traceFragment;

    private String userId;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(69594);
        super.onCreate(bundle);
        // A new fragment is added only on first creation. After recreation the fragment manager
        // restores the old one, and adding again would stack a duplicate.
        if (bundle == null) {
            this.userId = getIntent().getStringExtra("outside_trace_user_id");
            if (TextUtils.isEmpty(this.userId)) {
                this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
            }
            // Start time in whole seconds since the epoch; for example 1700000000123 ms becomes
            // "1700000000".
            this.traceFragment = AttendOutsideTraceFragment.newInstance(String.valueOf(System.currentTimeMillis() / 1000), this.userId, this.gid);
            getSupportFragmentManager().beginTransaction().add(R.id.attend_fragment_container, this.traceFragment).commit();
        } else {
            this.traceFragment = (AttendOutsideTraceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        MethodBeat.o(69594);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(69595);
        super.onDestroy();
        MethodBeat.o(69595);
    }

    /**
     * str is the traced user's id and str2 the group id.
     */
    public static void start(Context context, String str, String str2) {
        MethodBeat.i(69596);
        Intent intent = new Intent(context, AttendOutsideTraceActivity.class);
        intent.putExtra("attend_gid", str2);
        intent.putExtra("outside_trace_user_id", str);
        context.startActivity(intent);
        MethodBeat.o(69596);
    }

    @Override
    protected int getTitleResId() {
        return R.string.v_;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        MethodBeat.at(this, hasWindowFocus);
    }
}
