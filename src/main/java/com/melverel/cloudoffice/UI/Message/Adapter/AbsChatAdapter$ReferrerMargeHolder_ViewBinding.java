package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Stands alone, implementing Unbinder directly with no superclass binding, so every field it needs
 * is bound here.
 */
public class AbsChatAdapter$ReferrerMargeHolder_ViewBinding implements Unbinder {
    private AbsChatAdapter.ReferrerMargeHolder target;

    @UiThread
    public AbsChatAdapter$ReferrerMargeHolder_ViewBinding(AbsChatAdapter.ReferrerMargeHolder target, View source) {
        MethodBeat.i(58006);
        this.target = target;
        // chk and crtTimeView are optional and stay null when the layout lacks those ids, so use
        // sites must null-check them.
        target.chk = Utils.findOptionalViewAsType(source, R.id.chk, "field 'chk'", ThemeCheckView.class);
        target.crtTimeView = Utils.findOptionalViewAsType(source, R.id.itemtime, "field 'crtTimeView'", TextView.class);
        // The field name is spelled referrer_marge_content_layou but is bound to the
        // referrer_marge_content_layout id.
        target.referrer_marge_content_layou = Utils.findRequiredViewAsType(source, R.id.referrer_marge_content_layout, "field 'referrer_marge_content_layou'", RelativeLayout.class);
        target.referrer_marge_content_layout_1 = Utils.findRequiredViewAsType(source, R.id.referrer_marge_content_layout_1, "field 'referrer_marge_content_layout_1'", LinearLayout.class);
        target.referrer_marge_content_layout_2 = Utils.findRequiredViewAsType(source, R.id.referrer_marge_content_layout_2, "field 'referrer_marge_content_layout_2'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_content_first = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tv_content_first'", TextView.class);
        target.tv_content_second = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tv_content_second'", TextView.class);
        target.tv_content_third = Utils.findRequiredViewAsType(source, R.id.tv_content_third, "field 'tv_content_third'", TextView.class);
        target.title_referrer = Utils.findRequiredViewAsType(source, R.id.title_referrer, "field 'title_referrer'", TextView.class);
        target.content_referrer = Utils.findRequiredViewAsType(source, R.id.content_referrer, "field 'content_referrer'", TextView.class);
        MethodBeat.o(58006);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58007);
        AbsChatAdapter.ReferrerMargeHolder target = this.target;
        // A second unbind throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58007);
            throw illegalStateException;
        }
        this.target = null;
        target.chk = null;
        target.crtTimeView = null;
        target.referrer_marge_content_layou = null;
        target.referrer_marge_content_layout_1 = null;
        target.referrer_marge_content_layout_2 = null;
        target.title = null;
        target.tv_content_first = null;
        target.tv_content_second = null;
        target.tv_content_third = null;
        target.title_referrer = null;
        target.content_referrer = null;
        // No super.unbind here, since this class has no superclass binding.
        MethodBeat.o(58007);
    }
}
