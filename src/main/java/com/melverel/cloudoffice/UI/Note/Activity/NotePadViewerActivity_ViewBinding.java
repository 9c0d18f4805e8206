package com.melverel.cloudoffice.UI.Note.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Extends the write-screen binding: the parent binds shared ids first, then this class re-finds
 * several of the same ids with viewer-specific types and requirements.
 */
public class NotePadViewerActivity_ViewBinding extends NotePadWriteActivity_ViewBinding {
    private NotePadViewerActivity target;

    @UiThread
    public NotePadViewerActivity_ViewBinding(NotePadViewerActivity notePadViewerActivity, View view) {
        // super runs first, so fields assigned here, such as notepad_viewer_et, mLoading and
        // categorySeletor, overwrite what the parent already set on the same activity.
        super(notePadViewerActivity, view);
        MethodBeat.i(34819);
        this.target = notePadViewerActivity;
        // Here notepad_viewer_et is required as H5EditorView, while the parent cast the same id to
        // CustomWebView; the layout view must satisfy both casts.
        notePadViewerActivity.notepad_viewer_et = Utils.findRequiredViewAsType(view, R.id.notepad_viewer_et, "field 'notepad_viewer_et'", H5EditorView.class);
        notePadViewerActivity.tag_group = Utils.findRequiredViewAsType(view, R.id.tag_group, "field 'tag_group'", TagGroup.class);
        // The parent looked this id up as optional; here a missing choose_category throws at bind
        // time.
        notePadViewerActivity.categorySeletor = Utils.findRequiredView(view, R.id.choose_category, "field 'categorySeletor'");
        notePadViewerActivity.back_btn2 = Utils.findRequiredViewAsType(view, R.id.back_btn2, "field 'back_btn2'", ImageButton.class);
        notePadViewerActivity.forward_btn2 = Utils.findRequiredViewAsType(view, R.id.forward_btn2, "field 'forward_btn2'", ImageButton.class);
        notePadViewerActivity.note_text_count = Utils.findRequiredViewAsType(view, R.id.note_text_count, "field 'note_text_count'", TextView.class);
        notePadViewerActivity.select_editor = Utils.findRequiredViewAsType(view, R.id.select_editor, "field 'select_editor'", TextView.class);
        notePadViewerActivity.h5EditorMenuView = Utils.findRequiredViewAsType(view, R.id.h5_editor_menu_view, "field 'h5EditorMenuView'", H5EditorMenuViewReplce.class);
        notePadViewerActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        notePadViewerActivity.note_time2 = Utils.findRequiredViewAsType(view, R.id.note_time2, "field 'note_time2'", TextView.class);
        notePadViewerActivity.bt_choose_category = Utils.findRequiredViewAsType(view, R.id.bt_choose_category, "field 'bt_choose_category'", TextView.class);
        notePadViewerActivity.tvPickImageCount = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'tvPickImageCount'", ImageRedCircleView.class);
        notePadViewerActivity.selectImage = Utils.findRequiredViewAsType(view, R.id.select_image, "field 'selectImage'", FrameLayout.class);
        notePadViewerActivity.tvSelectTagCount = Utils.findRequiredViewAsType(view, R.id.tv_select_tag_count, "field 'tvSelectTagCount'", RedCircleView.class);
        notePadViewerActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        notePadViewerActivity.toolbar_public = Utils.findRequiredViewAsType(view, R.id.toolbar_public, "field 'toolbar_public'", TextView.class);
        notePadViewerActivity.editor = Utils.findRequiredViewAsType(view, R.id.editor, "field 'editor'", LinearLayout.class);
        notePadViewerActivity.viewContainer = Utils.findRequiredViewAsType(view, R.id.view_container, "field 'viewContainer'", RelativeLayout.class);
        notePadViewerActivity.congtent = Utils.findRequiredViewAsType(view, R.id.congtent, "field 'congtent'", FrameLayout.class);
        notePadViewerActivity.noteOpContainer = Utils.findRequiredViewAsType(view, R.id.note_op_container, "field 'noteOpContainer'", FrameLayout.class);
        notePadViewerActivity.bottom_bar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'bottom_bar'", RelativeLayout.class);
        notePadViewerActivity.mLoading = Utils.findRequiredView(view, R.id.loading_layout, "field 'mLoading'");
        notePadViewerActivity.linAll = Utils.findRequiredViewAsType(view, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        notePadViewerActivity.editor_views = Utils.findRequiredViewAsType(view, R.id.editor_views, "field 'editor_views'", LinearLayout.class);
        notePadViewerActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        MethodBeat.o(34819);
    }

    @Override
    public void unbind() {
        MethodBeat.i(34820);
        NotePadViewerActivity notePadViewerActivity = this.target;
        if (notePadViewerActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(34820);
            throw illegalStateException;
        }
        // The subclass clears its own target and fields before super.unbind(), which then clears
        // the parent's target; each level's null check guards only its own target.
        this.target = null;
        notePadViewerActivity.notepad_viewer_et = null;
        notePadViewerActivity.tag_group = null;
        notePadViewerActivity.categorySeletor = null;
        notePadViewerActivity.back_btn2 = null;
        notePadViewerActivity.forward_btn2 = null;
        notePadViewerActivity.note_text_count = null;
        notePadViewerActivity.select_editor = null;
        notePadViewerActivity.h5EditorMenuView = null;
        notePadViewerActivity.refreshLayout = null;
        notePadViewerActivity.note_time2 = null;
        notePadViewerActivity.bt_choose_category = null;
        notePadViewerActivity.tvPickImageCount = null;
        notePadViewerActivity.selectImage = null;
        notePadViewerActivity.tvSelectTagCount = null;
        notePadViewerActivity.toolbarTitle = null;
        notePadViewerActivity.toolbar_public = null;
        notePadViewerActivity.editor = null;
        notePadViewerActivity.viewContainer = null;
        notePadViewerActivity.congtent = null;
        notePadViewerActivity.noteOpContainer = null;
        notePadViewerActivity.bottom_bar = null;
        notePadViewerActivity.mLoading = null;
        notePadViewerActivity.linAll = null;
        notePadViewerActivity.editor_views = null;
        notePadViewerActivity.progressBar = null;
        // Must run last so the parent also detaches its click listeners; skipping it leaves them
        // holding the activity.
        super.unbind();
        MethodBeat.o(34820);
    }
}
