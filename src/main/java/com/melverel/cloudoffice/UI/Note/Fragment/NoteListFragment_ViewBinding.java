package com.melverel.cloudoffice.UI.Note.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the note list views into NoteListFragment.
 */
public class NoteListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NoteListFragment target;

    @UiThread
    public NoteListFragment_ViewBinding(NoteListFragment noteListFragment, View view) {
        super(noteListFragment, view);
        MethodBeat.i(35419);
        this.target = noteListFragment;
        // Only the scroll-back layout is optional. It may be absent from the layout, and the
        // fragment must then handle a null field. Every other view throws if missing.
        noteListFragment.autoScrollBackLayout = Utils.findOptionalViewAsType(view, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        noteListFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.note_pad_swipe_refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        noteListFragment.mDynamicCountTv = Utils.findRequiredViewAsType(view, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        noteListFragment.note_pad_listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'note_pad_listView'", FloatingActionListViewExtensionFooter.class);
        // loading_view and tv_empty are bound as plain Views, so their concrete type in the layout
        // can change freely.
        noteListFragment.loading_view = Utils.findRequiredView(view, R.id.loading_view, "field 'loading_view'");
        noteListFragment.tv_empty = Utils.findRequiredView(view, R.id.tv_empty, "field 'tv_empty'");
        noteListFragment.noNetwork = Utils.findRequiredViewAsType(view, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        noteListFragment.iv_no_network = Utils.findRequiredViewAsType(view, R.id.iv_no_network, "field 'iv_no_network'", ImageView.class);
        noteListFragment.mTagGroup = Utils.findRequiredViewAsType(view, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
        noteListFragment.mTagGroupLayout = Utils.findRequiredView(view, R.id.top_tag_group_layout, "field 'mTagGroupLayout'");
        MethodBeat.o(35419);
    }

    @Override
    public void unbind() {
        MethodBeat.i(35420);
        NoteListFragment noteListFragment = this.target;
        if (noteListFragment != null) {
            this.target = null;
            noteListFragment.autoScrollBackLayout = null;
            noteListFragment.swipeRefreshLayout = null;
            noteListFragment.mDynamicCountTv = null;
            noteListFragment.note_pad_listView = null;
            noteListFragment.loading_view = null;
            noteListFragment.tv_empty = null;
            noteListFragment.noNetwork = null;
            noteListFragment.iv_no_network = null;
            noteListFragment.mTagGroup = null;
            noteListFragment.mTagGroupLayout = null;
            super.unbind();
            MethodBeat.o(35420);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(35420);
        throw illegalStateException;
    }
}
