/*
 * Shows a finish screen with one button that opens InviteContactActivity for a group and then
 * closes itself. start launches it with only the "gid" extra. onCreate reads that extra along with
 * "title" and "user_name" from the intent. The button's click handler picks the group id, falling
 * back to the current user code when the extra is empty.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.View.RoundedButton;

public class PerfectOrganizationFinishActivity extends BaseActivity {

    @BindView(R.id.bt_finish)
    RoundedButton mButtonNext;

    private String title;

    private String userName;

    private String groupId;

    @Override
    protected int getTitleResId() {
        return R.string.c3v;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(75670);
        super.onCreate(bundle);
        if (bundle == null) {
            this.title = getIntent().getStringExtra("title");
            this.userName = getIntent().getStringExtra("user_name");
            this.groupId = getIntent().getStringExtra("gid");
        } else {
            this.title = getIntent().getStringExtra("title");
            this.userName = getIntent().getStringExtra("user_name");
            this.groupId = getIntent().getStringExtra("gid");
        }
        initViews();
        initData();
        setupListeners();
        MethodBeat.o(75670);
    }

    private void setupListeners() {
        MethodBeat.i(75671);
        // The bt_finish button forwards every click to handleToolbarClick.
        this.mButtonNext.setOnClickListener(view -> handleToolbarClick(view));
        MethodBeat.o(75671);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(75673);
        // Fall back to the current group when none was passed in
        InviteContactActivity.launch(this, TextUtils.isEmpty(this.groupId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : this.groupId);
        // finish removes this screen from the back stack after the invite screen is launched.
        finish();
        MethodBeat.o(75673);
    }

    /**
     * Only "gid" is put in the intent, so "title" and "user_name" read in onCreate are null when
     * the activity is launched this way.
     */
    public static void start(Context context, String str) {
        MethodBeat.i(75672);
        Intent intent = new Intent(context, PerfectOrganizationFinishActivity.class);
        intent.putExtra("gid", str);
        context.startActivity(intent);
        MethodBeat.o(75672);
    }

    private void initViews() {
    }

    private void initData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ah7;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
