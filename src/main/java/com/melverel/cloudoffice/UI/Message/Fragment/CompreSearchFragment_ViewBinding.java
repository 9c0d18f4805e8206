package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds CompreSearchFragment's views and click handlers; unbind() undoes every assignment made
 * here.
 */
public class CompreSearchFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Cleared by unbind(). A null value here means the bindings were already released.
     */
    private CompreSearchFragment target;
    /**
     * Clickable views are kept in their own fields so unbind() can detach their listeners after
     * the fragment's fields are nulled.
     */
    private View searchMoreDataView;
    private View fileLayoutView;
    private View customLayoutView;
    private View postLayoutView;
    private View noteLayoutView;

    @UiThread
    public CompreSearchFragment_ViewBinding(final CompreSearchFragment target, View source) {
        // The base class binds its own views first, so this class's fields are bound on top of
        // them.
        super(target, source);

        // Every MethodBeat.i is matched by MethodBeat.o with the same id on each exit path.
        MethodBeat.i(60313);

        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so the layout and the field types must stay in step. The quoted text is used only
        // in that error message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.recycleView1 = Utils.findRequiredViewAsType(source, R.id.recycleView1, "field 'recycleView1'", RecyclerView.class);
        target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
        target.searchMember = Utils.findRequiredViewAsType(source, R.id.search_member, "field 'searchMember'", FrameLayout.class);
        target.searchGroup = Utils.findRequiredViewAsType(source, R.id.search_group, "field 'searchGroup'", FrameLayout.class);
        View view;
        // searchMoreData is both a field and a click target. It is typed as a plain View, so no
        // cast is needed.
        view = Utils.findRequiredView(source, R.id.ll_search_more_data, "field 'searchMoreData' and method 'searchMoreData'");
        target.searchMoreData = view;
        searchMoreDataView = view;
        // The debouncing listener turns a rapid double tap into a single call on the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(60704);
                target.searchMoreData();
                MethodBeat.o(60704);
            }
        });
        target.searchChat = Utils.findRequiredViewAsType(source, R.id.search_chat, "field 'searchChat'", FrameLayout.class);
        target.searchTask = Utils.findRequiredViewAsType(source, R.id.search_task, "field 'searchTask'", FrameLayout.class);
        target.searchDynamic = Utils.findRequiredViewAsType(source, R.id.search_dynamic, "field 'searchDynamic'", FrameLayout.class);
        target.searchNew = Utils.findRequiredViewAsType(source, R.id.search_new, "field 'searchNew'", FrameLayout.class);
        target.searchCalendar = Utils.findRequiredViewAsType(source, R.id.search_caldaner, "field 'searchCalendar'", FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.fileSearchTitle = Utils.findRequiredViewAsType(source, R.id.file_search_title, "field 'fileSearchTitle'", TextView.class);
        target.fileSearchContent = Utils.findRequiredViewAsType(source, R.id.file_search_content, "field 'fileSearchContent'", TextView.class);
        // The view is found once as a plain View and then cast. The raw view is kept for removing
        // the listener, and the cast view goes to the fragment.
        view = Utils.findRequiredView(source, R.id.file_layout, "field 'fileLayout' and method 'fileClick'");
        target.fileLayout = Utils.castView(view, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
        fileLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(60319);
                target.fileClick();
                MethodBeat.o(60319);
            }
        });
        target.customSearchTitle = Utils.findRequiredViewAsType(source, R.id.custom_search_title, "field 'customSearchTitle'", TextView.class);
        target.customSearchContent = Utils.findRequiredViewAsType(source, R.id.custom_search_content, "field 'customSearchContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_layout, "field 'customLayout' and method 'customClick'");
        target.customLayout = Utils.castView(view, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
        customLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(60850);
                target.customClick();
                MethodBeat.o(60850);
            }
        });
        target.postSearchTitle = Utils.findRequiredViewAsType(source, R.id.post_search_title, "field 'postSearchTitle'", TextView.class);
        target.postSearchContent = Utils.findRequiredViewAsType(source, R.id.post_search_content, "field 'postSearchContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.post_layout, "field 'postLayout' and method 'postCLick'");
        target.postLayout = Utils.castView(view, R.id.post_layout, "field 'postLayout'", LinearLayout.class);
        postLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(60499);
                target.postCLick();
                MethodBeat.o(60499);
            }
        });
        target.noteSearchTitle = Utils.findRequiredViewAsType(source, R.id.note_search_title, "field 'noteSearchTitle'", TextView.class);
        target.noteSearchContent = Utils.findRequiredViewAsType(source, R.id.note_search_content, "field 'noteSearchContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.note_layout, "field 'noteLayout' and method 'noteLayout'");
        target.noteLayout = Utils.castView(view, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
        noteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(61080);
                target.noteLayout();
                MethodBeat.o(61080);
            }
        });
        // Divider lines are bound as plain Views, with no type check.
        target.fileSearchLine = Utils.findRequiredView(source, R.id.file_search_line, "field 'fileSearchLine'");
        target.customSearchLine = Utils.findRequiredView(source, R.id.custom_search_line, "field 'customSearchLine'");
        target.postSearchLine = Utils.findRequiredView(source, R.id.post_search_line, "field 'postSearchLine'");

        MethodBeat.o(60313);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60314);

        CompreSearchFragment target = this.target;
        // Calling unbind a second time is an error, not a no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace is closed before the throw so the i/o pair stays balanced.
            MethodBeat.o(60314);
            throw illegalStateException;
        }
        // Cleared first, so any later call fails the check above.
        this.target = null;

        // Dropping these references lets the fragment outlive its view hierarchy without holding
        // on to it.
        target.mScrollView = null;
        target.recycleView1 = null;
        target.recycleView2 = null;
        target.searchMember = null;
        target.searchGroup = null;
        target.searchMoreData = null;
        target.searchChat = null;
        target.searchTask = null;
        target.searchDynamic = null;
        target.searchNew = null;
        target.searchCalendar = null;
        target.title = null;
        target.fileSearchTitle = null;
        target.fileSearchContent = null;
        target.fileLayout = null;
        target.customSearchTitle = null;
        target.customSearchContent = null;
        target.customLayout = null;
        target.postSearchTitle = null;
        target.postSearchContent = null;
        target.postLayout = null;
        target.noteSearchTitle = null;
        target.noteSearchContent = null;
        target.noteLayout = null;
        target.fileSearchLine = null;
        target.customSearchLine = null;
        target.postSearchLine = null;

        // The listeners capture the target. Removing them stops the views from keeping the
        // fragment alive.
        searchMoreDataView.setOnClickListener(null);
        searchMoreDataView = null;
        fileLayoutView.setOnClickListener(null);
        fileLayoutView = null;
        customLayoutView.setOnClickListener(null);
        customLayoutView = null;
        postLayoutView.setOnClickListener(null);
        postLayoutView = null;
        noteLayoutView.setOnClickListener(null);
        noteLayoutView = null;

        // Base-class views are released last, after this class's own.
        super.unbind();

        MethodBeat.o(60314);
    }
}
