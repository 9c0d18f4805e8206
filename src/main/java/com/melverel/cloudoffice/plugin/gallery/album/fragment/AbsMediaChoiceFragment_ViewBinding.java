package com.melverel.cloudoffice.plugin.gallery.album.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views and click handlers of AbsMediaChoiceFragment and releases them again in unbind;
 * every view looked up as required must exist in the layout.
 */
public class AbsMediaChoiceFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsMediaChoiceFragment target;
    private View viewOpenGallery;
    private View viewPreviewText;
    private View viewDirContainer;

    @UiThread
    public AbsMediaChoiceFragment_ViewBinding(final AbsMediaChoiceFragment target, View source) {
        super(target, source);
        MethodBeat.i(90992);
        this.target = target;

        // The list uses the platform id android.R.id.list rather than an app id, so the layout
        // must declare that exact id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mDirRecyclerView = Utils.findRequiredViewAsType(source, R.id.dir_list, "field 'mDirRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.open_gallery, "field 'mOpenAlbumDirTv' and method 'toggleAlbumDirList'");
        target.mOpenAlbumDirTv = Utils.castView(view, R.id.open_gallery, "field 'mOpenAlbumDirTv'", TextView.class);
        // Each clickable view is kept so unbind can detach its listener after the target's fields
        // are cleared.
        viewOpenGallery = view;
        // The debouncing listener drops a repeat click that arrives while the previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(91011);
                target.toggleAlbumDirList();
                MethodBeat.o(91011);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_text, "field 'mPreviewTv' and method 'onPreviewAlbum'");
        target.mPreviewTv = Utils.castView(view, R.id.preview_text, "field 'mPreviewTv'", TextView.class);
        viewPreviewText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(91012);
                target.onPreviewAlbum();
                MethodBeat.o(91012);
            }
        });
        target.mOriginView = Utils.findRequiredViewAsType(source, R.id.rbtn_original, "field 'mOriginView'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dir_container, "field 'mDirListContainer' and method 'onDirContainerClick'");
        target.mDirListContainer = view;
        viewDirContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(91010);
                target.onDirContainerClick();
                MethodBeat.o(91010);
            }
        });
        // Looked up without the required check, so a layout without loading_layout leaves mLoading
        // null and the fragment must allow that.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(90992);
    }

    @Override
    public void unbind() {
        MethodBeat.i(90993);
        AbsMediaChoiceFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(90993);
            throw e;
        } else {
            // Clearing target first makes any later unbind call fail fast instead of touching
            // views that were already released.
            this.target = null;

            target.mRecyclerView = null;
            target.mDirRecyclerView = null;
            target.mOpenAlbumDirTv = null;
            target.mPreviewTv = null;
            target.mOriginView = null;
            target.mDirListContainer = null;
            target.mLoading = null;

            // Listeners are removed so the anonymous handlers, which hold the fragment, no longer
            // keep it reachable from the views.
            this.viewOpenGallery.setOnClickListener((View.OnClickListener) null);
            this.viewOpenGallery = null;
            this.viewPreviewText.setOnClickListener((View.OnClickListener) null);
            this.viewPreviewText = null;
            this.viewDirContainer.setOnClickListener((View.OnClickListener) null);
            this.viewDirContainer = null;
            // The base class unbinds last, after this subclass has released its own fields.
            super.unbind();
            MethodBeat.o(90993);
        }
    }
}
