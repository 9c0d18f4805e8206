package com.melverel.cloudoffice.UI.Note.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the note editor's views and seven click targets; each clickable view is kept in its own
 * field so unbind() can detach its listener.
 */
public class NotePadWriteActivity_ViewBinding implements Unbinder {
    private NotePadWriteActivity target;
    private View selectImageView;
    private View selectTagView;
    private View ibPickImageView;
    private View notepadViewerEtView;
    private View chooseCategoryView;
    private View selectEditorView;
    private View viewContainerView;

    @UiThread
    public NotePadWriteActivity_ViewBinding(NotePadWriteActivity notePadWriteActivity, View view) {
        MethodBeat.i(34798);
        this.target = notePadWriteActivity;
        notePadWriteActivity.tvPickImageCount = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'tvPickImageCount'", ImageRedCircleView.class);
        // Both select_image and ib_pick_image route to onImageClick, so either control opens the
        // image picker.
        View findRequiredView = Utils.findRequiredView(view, R.id.select_image, "field 'selectImage' and method 'onImageClick'");
        notePadWriteActivity.selectImage = Utils.castView(findRequiredView, R.id.select_image, "field 'selectImage'", FrameLayout.class);
        this.selectImageView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34821);
                notePadWriteActivity.onImageClick();
                MethodBeat.o(34821);
            }
        });
        // The description mentions only the field, yet a listener calling clickTag is still
        // attached and later removed.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.select_tag, "field 'selectTag'");
        notePadWriteActivity.selectTag = Utils.castView(findRequiredView2, R.id.select_tag, "field 'selectTag'", FrameLayout.class);
        this.selectTagView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34940);
                notePadWriteActivity.clickTag();
                MethodBeat.o(34940);
            }
        });
        notePadWriteActivity.horizontalListPickImage = Utils.findRequiredViewAsType(view, R.id.horizontal_list_pick_image, "field 'horizontalListPickImage'", HorizontalListView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ib_pick_image, "field 'ibPickImage' and method 'onImageClick'");
        notePadWriteActivity.ibPickImage = Utils.castView(findRequiredView3, R.id.ib_pick_image, "field 'ibPickImage'", ImageView.class);
        this.ibPickImageView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34817);
                notePadWriteActivity.onImageClick();
                MethodBeat.o(34817);
            }
        });
        notePadWriteActivity.mPickImageLayout = Utils.findRequiredViewAsType(view, R.id.pick_image_layout, "field 'mPickImageLayout'", RelativeLayout.class);
        // Plain findViewById here, so mLoading and status_bar_layout stay null when the layout
        // lacks those ids, instead of throwing; callers must check for null.
        notePadWriteActivity.mLoading = view.findViewById(R.id.loading_layout);
        notePadWriteActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        notePadWriteActivity.status_bar_layout = view.findViewById(R.id.status_bar_layout);
        notePadWriteActivity.linAll = Utils.findRequiredViewAsType(view, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.notepad_viewer_et, "field 'notepad_viewer_et' and method 'onClick'");
        notePadWriteActivity.notepad_viewer_et = Utils.castView(findRequiredView4, R.id.notepad_viewer_et, "field 'notepad_viewer_et'", CustomWebView.class);
        this.notepadViewerEtView = findRequiredView4;
        // The view is passed through so a shared onClick can tell notepad_viewer_et apart from
        // view_container.
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35083);
                notePadWriteActivity.onClick(view);
                MethodBeat.o(35083);
            }
        });
        // Optional lookups return null rather than throwing when the id is absent, letting layouts
        // without these views share this binding.
        notePadWriteActivity.mTagCountTv = Utils.findOptionalViewAsType(view, R.id.tv_select_tag_count, "field 'mTagCountTv'", RedCircleView.class);
        notePadWriteActivity.bottom_layout = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'bottom_layout'", RelativeLayout.class);
        notePadWriteActivity.categorySeletor = view.findViewById(R.id.choose_category);
        notePadWriteActivity.back_btn = Utils.findOptionalViewAsType(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        notePadWriteActivity.forward_btn = Utils.findOptionalViewAsType(view, R.id.forward_btn, "field 'forward_btn'", ImageButton.class);
        notePadWriteActivity.note_text_count = Utils.findOptionalViewAsType(view, R.id.note_text_count, "field 'note_text_count'", TextView.class);
        notePadWriteActivity.note_time = Utils.findOptionalViewAsType(view, R.id.note_time, "field 'note_time'", TextView.class);
        // The bt_choose_category view is required because it carries the chooseCategoryClick
        // listener, even though the description names only the method.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.bt_choose_category, "method 'chooseCategoryClick'");
        notePadWriteActivity.bt_choose_category = Utils.castView(findRequiredView5, R.id.bt_choose_category, "field 'bt_choose_category'", TextView.class);
        this.chooseCategoryView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34865);
                notePadWriteActivity.chooseCategoryClick();
                MethodBeat.o(34865);
            }
        });
        notePadWriteActivity.editor_views = Utils.findOptionalViewAsType(view, R.id.editor_views, "field 'editor_views'", LinearLayout.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.select_editor, "field 'select_editor' and method 'Noteselecteditor'");
        notePadWriteActivity.select_editor = Utils.castView(findRequiredView6, R.id.select_editor, "field 'select_editor'", TextView.class);
        this.selectEditorView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(35082);
                notePadWriteActivity.Noteselecteditor();
                MethodBeat.o(35082);
            }
        });
        notePadWriteActivity.h5EditorMenuView = Utils.findRequiredViewAsType(view, R.id.h5_editor_menu_view, "field 'h5EditorMenuView'", H5EditorMenuViewReplce.class);
        notePadWriteActivity.mRootPanel = Utils.findRequiredViewAsType(view, R.id.root_panel, "field 'mRootPanel'", KPSwitchPanelLinearLayout.class);
        notePadWriteActivity.layout_exit_edit = Utils.findRequiredViewAsType(view, R.id.layout_exit_edit, "field 'layout_exit_edit'", FrameLayout.class);
        notePadWriteActivity.tv_exit_edit = Utils.findRequiredViewAsType(view, R.id.tv_exit_edit, "field 'tv_exit_edit'", TextView.class);
        notePadWriteActivity.layout_intercept_click = Utils.findRequiredViewAsType(view, R.id.layout_intercept_click, "field 'layout_intercept_click'", RelativeLayout.class);
        // view_container gets only a listener, no field; its reference is kept solely to clear
        // that listener on unbind.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.view_container, "method 'onClick'");
        this.viewContainerView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34869);
                notePadWriteActivity.onClick(view);
                MethodBeat.o(34869);
            }
        });
        MethodBeat.o(34798);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(34799);
        NotePadWriteActivity notePadWriteActivity = this.target;
        // Throws on a second call; subclasses reach this through super.unbind() after clearing
        // their own fields.
        if (notePadWriteActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(34799);
            throw illegalStateException;
        }
        this.target = null;
        notePadWriteActivity.tvPickImageCount = null;
        notePadWriteActivity.selectImage = null;
        notePadWriteActivity.selectTag = null;
        notePadWriteActivity.horizontalListPickImage = null;
        notePadWriteActivity.ibPickImage = null;
        notePadWriteActivity.mPickImageLayout = null;
        notePadWriteActivity.mLoading = null;
        notePadWriteActivity.refreshLayout = null;
        notePadWriteActivity.status_bar_layout = null;
        notePadWriteActivity.linAll = null;
        notePadWriteActivity.notepad_viewer_et = null;
        notePadWriteActivity.mTagCountTv = null;
        notePadWriteActivity.bottom_layout = null;
        notePadWriteActivity.categorySeletor = null;
        notePadWriteActivity.back_btn = null;
        notePadWriteActivity.forward_btn = null;
        notePadWriteActivity.note_text_count = null;
        notePadWriteActivity.note_time = null;
        notePadWriteActivity.bt_choose_category = null;
        notePadWriteActivity.editor_views = null;
        notePadWriteActivity.select_editor = null;
        notePadWriteActivity.h5EditorMenuView = null;
        notePadWriteActivity.mRootPanel = null;
        notePadWriteActivity.layout_exit_edit = null;
        notePadWriteActivity.tv_exit_edit = null;
        notePadWriteActivity.layout_intercept_click = null;
        // Every stored click view is detached and nulled; a view added to the constructor with a
        // listener needs a matching pair here.
        this.selectImageView.setOnClickListener(null);
        this.selectImageView = null;
        this.selectTagView.setOnClickListener(null);
        this.selectTagView = null;
        this.ibPickImageView.setOnClickListener(null);
        this.ibPickImageView = null;
        this.notepadViewerEtView.setOnClickListener(null);
        this.notepadViewerEtView = null;
        this.chooseCategoryView.setOnClickListener(null);
        this.chooseCategoryView = null;
        this.selectEditorView.setOnClickListener(null);
        this.selectEditorView = null;
        this.viewContainerView.setOnClickListener(null);
        this.viewContainerView = null;
        MethodBeat.o(34799);
    }
}
