package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.FileTypeFilterView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of FileListBaseFragment's layout into its fields; unbind clears them so the
 * fragment keeps no views after they are gone.
 */
public class FileListBaseFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private FileListBaseFragment target;

    @UiThread
    public FileListBaseFragment_ViewBinding(FileListBaseFragment fileListBaseFragment, View view) {
        super(fileListBaseFragment, view);
        MethodBeat.i(49508);
        this.target = fileListBaseFragment;
        // Each required lookup throws if the id is absent from the inflated layout, so every
        // layout used with this fragment must hold all of these views.
        fileListBaseFragment.common_path_bar = Utils.findRequiredViewAsType(view, R.id.common_path_bar, "field 'common_path_bar'", LinearLayout.class);
        fileListBaseFragment.tvFile = Utils.findRequiredViewAsType(view, R.id.tv_file, "field 'tvFile'", TextView.class);
        fileListBaseFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        fileListBaseFragment.ivArrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        fileListBaseFragment.change_edit_view = Utils.findRequiredViewAsType(view, R.id.change_edit_view, "field 'change_edit_view'", ImageView.class);
        fileListBaseFragment.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        fileListBaseFragment.mListView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        fileListBaseFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        fileListBaseFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        fileListBaseFragment.headerLayout = Utils.findRequiredView(view, R.id.header_layout, "field 'headerLayout'");
        fileListBaseFragment.calennoteBackground = Utils.findOptionalViewAsType(view, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
        // The filter is the only optional view: layouts without it leave file_filter null, so
        // callers must null-check it.
        fileListBaseFragment.file_filter = Utils.findOptionalViewAsType(view, R.id.file_filter, "field 'file_filter'", FileTypeFilterView.class);
        MethodBeat.o(49508);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49509);
        FileListBaseFragment fileListBaseFragment = this.target;
        // A second unbind is an error, not a no-op; the null target is the marker that bindings
        // were already cleared.
        if (fileListBaseFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49509);
            throw illegalStateException;
        }
        // Target is cleared before the fields so that a repeat call fails the check above.
        this.target = null;
        fileListBaseFragment.common_path_bar = null;
        fileListBaseFragment.tvFile = null;
        fileListBaseFragment.mRecyclerView = null;
        fileListBaseFragment.ivArrow = null;
        fileListBaseFragment.change_edit_view = null;
        fileListBaseFragment.divider = null;
        fileListBaseFragment.mListView = null;
        fileListBaseFragment.mRefreshLayout = null;
        fileListBaseFragment.emptyView = null;
        fileListBaseFragment.headerLayout = null;
        fileListBaseFragment.calennoteBackground = null;
        fileListBaseFragment.file_filter = null;
        // The base binding is released last, after this class's own fields.
        super.unbind();
        MethodBeat.o(49509);
    }
}
