package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the four views of TvTrustFragment by id; each is required, so a missing id fails during
 * construction.
 */
public class TvTrustFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TvTrustFragment target;

    @UiThread
    public TvTrustFragment_ViewBinding(TvTrustFragment target, View source) {
        super(target, source);
        MethodBeat.i(74328);

        this.target = target;

        target.themeCheck = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'themeCheck'", ThemeCheckView.class);
        target.trustView = Utils.findRequiredViewAsType(source, R.id.trust, "field 'trustView'", TextView.class);
        target.imageViewBtn = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'imageViewBtn'", ImageView.class);
        target.mCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.check_box_layout, "field 'mCheckBoxLayout'", LinearLayout.class);
        MethodBeat.o(74328);
    }

    @Override
    public void unbind() {
        MethodBeat.i(74329);
        TvTrustFragment target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74329);
            throw illegalStateException;
        }

        this.target = null;

        // Views are nulled so the fragment's null checks see them as gone after unbind.
        target.themeCheck = null;
        target.trustView = null;
        target.imageViewBtn = null;
        target.mCheckBoxLayout = null;

        super.unbind();
        MethodBeat.o(74329);
    }
}
