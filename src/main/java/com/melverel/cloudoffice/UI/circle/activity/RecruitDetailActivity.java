/*
 * Shows recruit post details on top of the general post details activity. After the base onCreate,
 * two bottom views get throttled click streams: one opens the base share dialog and the other goes
 * to a shortcut handler. A state of 90017 only dismisses the loading dialog, while any other state
 * shows the message and closes the screen. Once attachments are shown, the custom reply view is
 * hidden.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.PostDetailsFragment;
import com.melverel.cloudoffice.UI.circle.model.Post;

import java.util.concurrent.TimeUnit;

public class RecruitDetailActivity extends PostDetailsActivity {

    protected static int sFlag = 0;

    @BindView(R.id.tv_comment_count)
    TextView mReplyCountTv;

    @BindView(R.id.bottom_resume_common)
    View mResumeBottomLayout;

    @BindView(R.id.linear_delivery_layout)
    View mDeliveryLayout;

    @BindView(R.id.tv_delivery)
    TextView mDeliveryTv;

    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.toolbar_close)
    TextView toolbar_close;

    @BindView(R.id.layout_bottom_more2)
    LinearLayout layout_bottom_more2;

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(85483);
        super.onCreate(bundle);
        // Runs after super.onCreate, so it relies on the bound views already being set.
        refreshFloatWindow();
        MethodBeat.o(85483);
    }


    private void refreshFloatWindow() {
        MethodBeat.i(85484);
        // throttleFirst passes the first click and drops any that follow within the window.
        RxView.clicks(layout_bottom_more2).throttleFirst(500L, TimeUnit.MICROSECONDS).subscribe((v)->{onFavorClick(v);
        });
        RxView.clicks(mDeliveryLayout).throttleFirst(500L, TimeUnit.MICROSECONDS).subscribe((v)->{onShortcutClick(v);
        });
        MethodBeat.o(85484);
    }

    private void onFavorClick(Void v) {
        MethodBeat.i(85488);
        // Opens the share dialog from the base activity.
        super.showShareDialog();
        MethodBeat.o(85488);
    }

    private void onShortcutClick(Void v) {
        PostDetailsFragment fragment = detailsFragment;
    }

    @Override
    public void showMessage(int state, String msg) {
        MethodBeat.i(85485);
        // Any other state shows the message through the base class and then finishes the screen.
        if (state == 90017) {
            dismissLoadDialog();
        } else {
            super.showMessage(state, msg);
            finish();
        }
        MethodBeat.o(85485);
    }


    @Override
    public void showAttachment(Post post) {
        MethodBeat.i(85486);
        super.showAttachment(post);
        // The base class shows the attachment first; the reply view is hidden afterwards so it
        // stays hidden.
        mCustomReplyView.setVisibility(View.GONE);
        MethodBeat.o(85486);
    }

    public static void start(Context context, String gid, String tid) {
        MethodBeat.i(85487);
        Intent intent = new Intent(context, RecruitDetailActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("tid", tid);
        // Unlike PostSearchActivity.start, this also sets show_shortcut to true.
        intent.putExtra("show_shortcut", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85487);
    }

    @Override
    protected int getTitleResId() {
        return R.string.c9x;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
