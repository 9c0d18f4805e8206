package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2_ViewBinding;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds the indicator and pager views to the activity; unbind clears them and can run only once.
 */
public class AbsChatGroupChoiceActivityV3_ViewBinding extends ContactBaseActivityV2_ViewBinding {
    private AbsChatGroupChoiceActivityV3 activity;

    @UiThread
    public AbsChatGroupChoiceActivityV3_ViewBinding(AbsChatGroupChoiceActivityV3 target, View source) {
        super(target, source);
        MethodBeat.i(66789);
        this.activity = target;

        // findRequiredViewAsType fails if the layout lacks either view.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        MethodBeat.o(66789);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66790);
        AbsChatGroupChoiceActivityV3 target = this.activity;
        // A second unbind throws, because the target was cleared the first time.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66790);
            throw exception;
        }
        this.activity = null;

        target.mIndicator = null;
        target.mViewPager = null;

        super.unbind();
        MethodBeat.o(66790);
    }
}
