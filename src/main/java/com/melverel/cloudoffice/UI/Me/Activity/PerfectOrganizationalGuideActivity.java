package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;

/**
 * Guide shown while an organisation's guide state is still 0: it asks for the organisation's
 * details in the same form as PerfectOrganizationalInfoActivity, for the group given as "gid".
 */
public class PerfectOrganizationalGuideActivity extends PerfectOrganizationalInfoActivity {

    public static void start(Context context, String gid) {
        Intent intent = new Intent(context, PerfectOrganizationalGuideActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }
}
