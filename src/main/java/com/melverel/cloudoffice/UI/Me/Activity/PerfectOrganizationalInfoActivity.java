package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.PerfectOrganizationInfoFragment;
import com.melverel.cloudoffice.UI.Me.event.DualFlagEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Description: 完善组织信息
 */

public class PerfectOrganizationalInfoActivity extends BaseActivity {

    /**
     * Both are read from the launching intent's "s_id" and "gid" extras; either may be null if the
     * caller left it out.
     */
    private String sessionId,groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76298);
        super.onCreate(savedInstanceState);
        // Registered before the fragment is added so a ToggleEvent or DualFlagEvent posted by it
        // is not missed; unregistered in onDestroy.
        EventBusUtil.register(this);
        sessionId = getIntent().getStringExtra("s_id");
        groupId = getIntent().getStringExtra("gid");
        String sname = getIntent().getStringExtra("s_name");
        // The fragment gets the session id, session name and group id in that order; this activity
        // only forwards them.
        PerfectOrganizationInfoFragment perfectOrganizationInfoFragment = PerfectOrganizationInfoFragment.newInstance(sessionId,sname,groupId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,perfectOrganizationInfoFragment).commit();

        MethodBeat.o(76298);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76299);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(76299);
    }

    /**
     * Any non-null ToggleEvent closes this screen; the event's contents are not read.
     */
    public void onEventMainThread(final ToggleEvent event) {
        MethodBeat.i(76300);
        if (event != null){
           navigateBack();
        }
        MethodBeat.o(76300);
    }

    /**
     * A DualFlagEvent is handled the same way as a ToggleEvent: the screen goes back without
     * reading the event.
     */
    public void onEventMainThread(DualFlagEvent event) {
        MethodBeat.i(76301);
        if(event != null){
            navigateBack();
        }
        MethodBeat.o(76301);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.aem;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c3v;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
