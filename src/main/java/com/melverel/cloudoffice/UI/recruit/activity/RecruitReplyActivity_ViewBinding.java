package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the reply activity's views. tvWatchInfo and reply are optional, so layouts without them
 * bind those fields to null without throwing.
 */
public class RecruitReplyActivity_ViewBinding implements Unbinder {
    private RecruitReplyActivity target;

    @UiThread
    public RecruitReplyActivity_ViewBinding(RecruitReplyActivity recruitReplyActivity, View view) {
        MethodBeat.i(37656);
        this.target = recruitReplyActivity;
        // Unlike the required lookups, an optional lookup leaves the field null when the id is
        // absent. Code that uses these fields must allow for that.
        recruitReplyActivity.tvWatchInfo = Utils.findOptionalViewAsType(view, R.id.text_view, "field 'tvWatchInfo'", TextView.class);
        recruitReplyActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        recruitReplyActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        recruitReplyActivity.fragmentContent = Utils.findRequiredViewAsType(view, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
        recruitReplyActivity.reply = Utils.findOptionalViewAsType(view, R.id.reply, "field 'reply'", TextView.class);
        MethodBeat.o(37656);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(37657);
        RecruitReplyActivity recruitReplyActivity = this.target;
        // A null target means the bindings have already been cleared; a second unbind throws
        // instead of doing nothing.
        if (recruitReplyActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(37657);
            throw illegalStateException;
        }
        // The target is cleared first so that a repeated call is caught by the check above.
        this.target = null;
        recruitReplyActivity.tvWatchInfo = null;
        recruitReplyActivity.toolbarTitle = null;
        recruitReplyActivity.toolbar = null;
        recruitReplyActivity.fragmentContent = null;
        recruitReplyActivity.reply = null;
        MethodBeat.o(37657);
    }
}
