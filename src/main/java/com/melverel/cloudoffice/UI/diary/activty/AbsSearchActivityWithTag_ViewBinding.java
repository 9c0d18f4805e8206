package com.melverel.cloudoffice.UI.diary.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the activity's views and the tv_topic click. unbind() may run only once.
 */
public class AbsSearchActivityWithTag_ViewBinding implements Unbinder {
    private AbsSearchActivityWithTag target;

    private View tagClickView;

    @UiThread
    public AbsSearchActivityWithTag_ViewBinding(AbsSearchActivityWithTag target, View source) {
        MethodBeat.i(88165);
        this.target = target;

        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", YYWSearchView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", FrameLayout.class);
        target.divider_view = Utils.findRequiredView(source, R.id.divider_view, "field 'divider_view'");
        target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", LinearLayout.class);
        // tv_topic is kept so its listener can be detached in unbind.
        View view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic' and method 'clickTag'");
        target.tv_topic = Utils.castView(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        tagClickView = view;
        // The debounced listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(88216);
                target.clickTag();
                MethodBeat.o(88216);
            }
        });
        target.mDynamicCountTv = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        target.ll_dynamic_count = Utils.findRequiredView(source, R.id.ll_dynamic_count, "field 'll_dynamic_count'");
        target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", TagGroup.class);
        MethodBeat.o(88165);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88166);

        // A second unbind throws because target is already null.
        AbsSearchActivityWithTag target = this.target;
        if (target == null) {
            RuntimeException error = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88166);
            throw error;
        }

        this.target = null;

        target.search_view = null;
        target.contentLayout = null;
        target.divider_view = null;
        target.tag_layout = null;
        target.tv_topic = null;
        target.mDynamicCountTv = null;
        target.ll_dynamic_count = null;
        target.tag_list = null;

        // Detaching the listener stops the cleared activity from being called after unbinding.
        tagClickView.setOnClickListener(null);
        tagClickView = null;

        MethodBeat.o(88166);
    }
}
