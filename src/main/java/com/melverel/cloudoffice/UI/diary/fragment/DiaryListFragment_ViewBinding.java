package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.DiaryScrollLayoutV2;
import com.melverel.cloudoffice.View.CommonEmptyView;

public class DiaryListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DiaryListFragment fragment;

    private View viewEmpty;

    @UiThread
    public DiaryListFragment_ViewBinding(final DiaryListFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(88443);

        this.fragment = fragment;
        fragment.lockIv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lockIv'", ImageView.class);
        fragment.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        fragment.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollLayout'", DiaryScrollLayoutV2.class);
        // The empty view is both bound as a field and given the reload click handler. It is kept
        // in viewEmpty so the listener can be detached in unbind.
        View view = Utils.findRequiredView(source, R.id.empty, "field 'emptyView' and method 'onReloadClick'");
        fragment.emptyView = Utils.castView(view, R.id.empty, "field 'emptyView'", CommonEmptyView.class);
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(88482);
                fragment.onReloadClick();
                MethodBeat.o(88482);
            }
        });
        fragment.loadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        fragment.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", ImageView.class);
        MethodBeat.o(88443);
    }

    @Override
    public void unbind() {
        MethodBeat.i(88444);
        DiaryListFragment fragment = this.fragment;
        // Calling unbind a second time throws, because the first call clears the fragment
        // reference.
        if (fragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88444);
            throw exception;
        }

        this.fragment = null;
        fragment.lockIv = null;
        fragment.countTv = null;
        fragment.scrollLayout = null;
        fragment.emptyView = null;
        fragment.loadingLayout = null;
        fragment.loadingImageView = null;

        // The listener is detached so that the view no longer holds a reference to the fragment
        // after unbinding.
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;

        super.unbind();
        MethodBeat.o(88444);
    }
}
