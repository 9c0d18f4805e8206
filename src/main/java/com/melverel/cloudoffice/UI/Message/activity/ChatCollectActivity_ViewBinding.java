package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * Binds the views of ChatCollectActivity into its fields; a missing or wrongly typed view makes
 * construction fail instead of leaving a field null.
 */
public class ChatCollectActivity_ViewBinding implements Unbinder {

    private ChatCollectActivity target;

    @UiThread
    public ChatCollectActivity_ViewBinding(ChatCollectActivity target, View view) {
        MethodBeat.i(56069);
        this.target = target;
        target.pager_indicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'pager_indicator'", PagerSlidingTabStrip.class);
        target.view_pager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        MethodBeat.o(56069);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(56070);
        ChatCollectActivity target = this.target;
        if (target == null) {
            // A second unbind call fails loudly, because target is cleared on the first call.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56070);
            throw illegalStateException;
        }
        this.target = null;

        // Nulling the fields drops references to views so the activity does not hold them after
        // teardown.
        target.pager_indicator = null;
        target.view_pager = null;
        MethodBeat.o(56070);
    }
}
