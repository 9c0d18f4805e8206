package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds nine click targets to OnViewClick; only four are also stored as fields, the rest are kept
 * solely to detach their listeners.
 */
public class NewsDetailOptionFragment_ViewBinding extends BaseFragment_ViewBinding {

    private com.melverel.cloudoffice.UI.News.Fragment.NewsDetailOptionFragment target;

    private View viewShareGroup;

    private View viewDelete;

    private View viewFavorite;

    private View viewSortReply;

    private View viewShareTo;

    private View viewShareToCircle;

    private View viewCopy;

    private View viewCancel;

    private View viewRoot;

    @UiThread
    public NewsDetailOptionFragment_ViewBinding(final com.melverel.cloudoffice.UI.News.Fragment.NewsDetailOptionFragment target, View source) {
        super(target, source);
        MethodBeat.i(72409);

        this.target = target;

        View view;
        // Each required lookup throws at binding time if its view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.action_share_to_group_circle, "field 'shareGroupTv' and method 'OnViewClick'");
        target.shareGroupTv = Utils.castView(view, R.id.action_share_to_group_circle, "field 'shareGroupTv'", TextView.class);
        viewShareGroup = view;
        // Every listener is debounced, so rapid taps on different options are also dropped, not
        // just repeats of one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72630);
                target.OnViewClick(p0);
                MethodBeat.o(72630);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_delete, "field 'deleteTv' and method 'OnViewClick'");
        target.deleteTv = Utils.castView(view, R.id.action_delete, "field 'deleteTv'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72715);
                target.OnViewClick(p0);
                MethodBeat.o(72715);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_favorite, "field 'favTv' and method 'OnViewClick'");
        target.favTv = Utils.castView(view, R.id.action_favorite, "field 'favTv'", TextView.class);
        viewFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72603);
                target.OnViewClick(p0);
                MethodBeat.o(72603);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_sort_reply, "field 'sortTv' and method 'OnViewClick'");
        target.sortTv = Utils.castView(view, R.id.action_sort_reply, "field 'sortTv'", TextView.class);
        viewSortReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72647);
                target.OnViewClick(p0);
                MethodBeat.o(72647);
            }
        });
        // These four views have no field in the fragment, so the binding holds the only reference
        // needed to clear them.
        view = Utils.findRequiredView(source, R.id.action_share_to, "method 'OnViewClick'");
        viewShareTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72544);
                target.OnViewClick(p0);
                MethodBeat.o(72544);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_share_to_circle, "method 'OnViewClick'");
        viewShareToCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72644);
                target.OnViewClick(p0);
                MethodBeat.o(72644);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_copy, "method 'OnViewClick'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72575);
                target.OnViewClick(p0);
                MethodBeat.o(72575);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'OnViewClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72167);
                target.OnViewClick(p0);
                MethodBeat.o(72167);
            }
        });
        // The root layout also forwards its clicks, so tapping outside the options reaches the
        // listener with the root view.
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'OnViewClick'");
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(72421);
                target.OnViewClick(p0);
                MethodBeat.o(72421);
            }
        });

        MethodBeat.o(72409);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72410);

        com.melverel.cloudoffice.UI.News.Fragment.NewsDetailOptionFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72410);
            throw e;
        }
        this.target = null;

        target.shareGroupTv = null;
        target.deleteTv = null;
        target.favTv = null;
        target.sortTv = null;

        // Each stored view has its listener removed so none keeps a reference to the fragment
        // after unbind.
        viewShareGroup.setOnClickListener(null);
        viewShareGroup = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewFavorite.setOnClickListener(null);
        viewFavorite = null;
        viewSortReply.setOnClickListener(null);
        viewSortReply = null;
        viewShareTo.setOnClickListener(null);
        viewShareTo = null;
        viewShareToCircle.setOnClickListener(null);
        viewShareToCircle = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;

        super.unbind();

        MethodBeat.o(72410);
    }
}
