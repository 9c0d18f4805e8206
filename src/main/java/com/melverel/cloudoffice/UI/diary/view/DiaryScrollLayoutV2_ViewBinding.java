package com.melverel.cloudoffice.UI.diary.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the five views of DiaryScrollLayoutV2 from the source view. Each Butter Knife required
 * lookup throws if an id is missing or its view has the wrong type.
 */
public class DiaryScrollLayoutV2_ViewBinding implements Unbinder {
    private DiaryScrollLayoutV2 target;

    @UiThread
    public DiaryScrollLayoutV2_ViewBinding(DiaryScrollLayoutV2 target, View source) {
        MethodBeat.i(88912);
        this.target = target;

        target.mIvGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'mIvGoTop'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.float_post_btn = Utils.findRequiredViewAsType(source, R.id.float_post_btn, "field 'float_post_btn'", FloatingActionButton.class);
        MethodBeat.o(88912);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88913);
        DiaryScrollLayoutV2 target = this.target;
        // Unbinding works only once. A second call finds target null and throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88913);
            throw illegalStateException;
        }
        // The binder's reference is cleared first, so even a partial unbind cannot be repeated.
        this.target = null;

        target.mIvGoTop = null;
        target.swipeRefreshLayout = null;
        target.autoScrollBackLayout = null;
        target.empty_view = null;
        target.float_post_btn = null;
        MethodBeat.o(88913);
    }
}
