package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;
import com.melverel.cloudoffice.View.RelativeLayoutThatDetectsSoftKeyboard;

/**
 * Binds the views of a ReplyPostActivity layout into the activity's fields and wires their click
 * handlers; unbind() undoes both, and may be called only once.
 */
public class ReplyPostActivity_ViewBinding implements Unbinder {
    private ReplyPostActivity target;
    /**
     * Each view that gets a click listener is kept here as well, so unbind() can detach its
     * listener even after the activity's own field has been cleared.
     */
    private View editorLayoutView;
    private View contentEdtView;
    private View selectManagerView;
    private View chooseImageView;
    private View chooseLocationView;
    private View addrLayoutView;
    private View chooseFileView;
    private View recorderBtnView;
    private View chooseAtView;
    private View locationCloseView;
    private View pickImageView;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids
     * throws here instead of leaving a null field.
     */
    @UiThread
    public ReplyPostActivity_ViewBinding(final ReplyPostActivity replyPostActivity, View view) {
        // The MethodBeat.i/o pairs bracket each method body with matching ids; keep every exit
        // path paired, as unbind() does before its throw.
        MethodBeat.i(80001);
        this.target = replyPostActivity;
        replyPostActivity.editorMenuView = Utils.findRequiredViewAsType(view, R.id.h5_editor_menu_view, "field 'editorMenuView'", H5EditorMenuViewReplce.class);
        // The description string names both the field and the method, so a missing-view error
        // reports everything that depends on this id.
        View editorLayout = Utils.findRequiredView(view, R.id.tv_editor_layout, "field 'tv_editor_layout' and method 'onEditClick'");
        // castView checks the found view against the declared type, so a layout change to a
        // different view class fails at bind time, not at first use.
        replyPostActivity.tv_editor_layout = Utils.castView(editorLayout, R.id.tv_editor_layout, "field 'tv_editor_layout'", FrameLayout.class);
        this.editorLayoutView = editorLayout;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, so a double tap does not open the editor twice.
        editorLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79316);
                replyPostActivity.onEditClick();
                MethodBeat.o(79316);
            }
        });
        replyPostActivity.edt_reply_content_layout = Utils.findRequiredViewAsType(view, R.id.edt_reply_content_layout, "field 'edt_reply_content_layout'", FrameLayout.class);
        replyPostActivity.mKeyboardLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mKeyboardLayout'", RelativeLayoutThatDetectsSoftKeyboard.class);
        View contentEdt = Utils.findRequiredView(view, R.id.edt_reply_content, "field 'mContentEdt' and method 'onClick'");
        replyPostActivity.mContentEdt = Utils.castView(contentEdt, R.id.edt_reply_content, "field 'mContentEdt'", MsgReplyEditText.class);
        this.contentEdtView = contentEdt;
        // The edit text, the manager selector and the image-pick button all route to the same
        // onClick(view); the activity must tell them apart by the view passed in.
        contentEdt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79688);
                replyPostActivity.onClick(view);
                MethodBeat.o(79688);
            }
        });
        // Views bound without a type are held as plain View; no cast check is made for them.
        replyPostActivity.mBottomLayout = Utils.findRequiredView(view, R.id.bottom_layout, "field 'mBottomLayout'");
        replyPostActivity.mPickImageLayout = Utils.findRequiredView(view, R.id.pick_image_layout, "field 'mPickImageLayout'");
        replyPostActivity.mPickListView = Utils.findRequiredViewAsType(view, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
        View selectManager = Utils.findRequiredView(view, R.id.line_task_manager_select, "field 'mSelectManagerView' and method 'onClick'");
        replyPostActivity.mSelectManagerView = selectManager;
        this.selectManagerView = selectManager;
        selectManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79301);
                replyPostActivity.onClick(view);
                MethodBeat.o(79301);
            }
        });
        replyPostActivity.mManagerTv = Utils.findRequiredViewAsType(view, R.id.tv_task_manager, "field 'mManagerTv'", TextView.class);
        replyPostActivity.mLabelTopTv = Utils.findRequiredViewAsType(view, R.id.tv_label_top, "field 'mLabelTopTv'", TextView.class);
        View chooseImage = Utils.findRequiredView(view, R.id.news_input_choose_image, "field 'news_input_choose_image' and method 'onImageClick'");
        replyPostActivity.news_input_choose_image = Utils.castView(chooseImage, R.id.news_input_choose_image, "field 'news_input_choose_image'", FrameLayout.class);
        this.chooseImageView = chooseImage;
        chooseImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79860);
                replyPostActivity.onImageClick();
                MethodBeat.o(79860);
            }
        });
        View chooseLocation = Utils.findRequiredView(view, R.id.choose_location, "field 'mChooseLocation' and method 'onLocationClick'");
        replyPostActivity.mChooseLocation = Utils.castView(chooseLocation, R.id.choose_location, "field 'mChooseLocation'", FrameLayout.class);
        this.chooseLocationView = chooseLocation;
        chooseLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79462);
                replyPostActivity.onLocationClick();
                MethodBeat.o(79462);
            }
        });
        replyPostActivity.mAddrTv = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mAddrTv'", TextView.class);
        // The whole location strip restarts location picking, while its close icon, bound further
        // down, runs a separate handler.
        View addrLayout = Utils.findRequiredView(view, R.id.include_location, "field 'mAddrLayout' and method 'onResetLocation'");
        replyPostActivity.mAddrLayout = addrLayout;
        this.addrLayoutView = addrLayout;
        addrLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79693);
                replyPostActivity.onResetLocation();
                MethodBeat.o(79693);
            }
        });
        View chooseFile = Utils.findRequiredView(view, R.id.news_input_choose_file, "field 'news_input_choose_file' and method 'onFileClick'");
        replyPostActivity.news_input_choose_file = Utils.castView(chooseFile, R.id.news_input_choose_file, "field 'news_input_choose_file'", FrameLayout.class);
        this.chooseFileView = chooseFile;
        chooseFile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79611);
                replyPostActivity.onFileClick();
                MethodBeat.o(79611);
            }
        });
        replyPostActivity.mRecorderLayout = Utils.findRequiredViewAsType(view, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        replyPostActivity.mPlayLayout = Utils.findRequiredViewAsType(view, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        replyPostActivity.mVoiceCompleteView = Utils.findRequiredView(view, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        View recorderBtn = Utils.findRequiredView(view, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onRecorder'");
        replyPostActivity.mRecorderBtn = Utils.castView(recorderBtn, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        this.recorderBtnView = recorderBtn;
        recorderBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79871);
                replyPostActivity.onRecorder();
                MethodBeat.o(79871);
            }
        });
        replyPostActivity.mBottomMenuLayout = Utils.findRequiredViewAsType(view, R.id.layout_bottom_menu, "field 'mBottomMenuLayout'", ViewGroup.class);
        replyPostActivity.mBottomControlBtn = Utils.findRequiredView(view, R.id.bottom_reply_layout, "field 'mBottomControlBtn'");
        replyPostActivity.bottom_bar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickRelativeLayout.class);
        replyPostActivity.full_record_layout = Utils.findRequiredViewAsType(view, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        replyPostActivity.mFileCountTv = Utils.findRequiredViewAsType(view, R.id.news_file_count, "field 'mFileCountTv'", ImageRedCircleView.class);
        replyPostActivity.mImageCountTv = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        // Bound only for its click handler; the activity keeps no field for this view, so this
        // class holds the only reference that unbind() can clear.
        View chooseAt = Utils.findRequiredView(view, R.id.news_input_choose_at, "method 'onAtClick'");
        this.chooseAtView = chooseAt;
        chooseAt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(80674);
                replyPostActivity.onAtClick();
                MethodBeat.o(80674);
            }
        });
        View locationClose = Utils.findRequiredView(view, R.id.iv_location_close, "method 'onLocationClose'");
        this.locationCloseView = locationClose;
        locationClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(80673);
                replyPostActivity.onLocationClose();
                MethodBeat.o(80673);
            }
        });
        View pickImage = Utils.findRequiredView(view, R.id.ib_pick_image, "method 'onClick'");
        this.pickImageView = pickImage;
        pickImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(79870);
                replyPostActivity.onClick(view);
                MethodBeat.o(79870);
            }
        });
        MethodBeat.o(80001);
    }

    /**
     * Clearing target first makes a second call throw "Bindings already cleared." instead of
     * nulling fields again; subclasses overriding this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80002);
        ReplyPostActivity replyPostActivity = this.target;
        // The exit probe is closed before the throw so the trace stays balanced.
        if (replyPostActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80002);
            throw illegalStateException;
        }
        this.target = null;
        replyPostActivity.editorMenuView = null;
        replyPostActivity.tv_editor_layout = null;
        replyPostActivity.edt_reply_content_layout = null;
        replyPostActivity.mKeyboardLayout = null;
        replyPostActivity.mContentEdt = null;
        replyPostActivity.mBottomLayout = null;
        replyPostActivity.mPickImageLayout = null;
        replyPostActivity.mPickListView = null;
        replyPostActivity.mSelectManagerView = null;
        replyPostActivity.mManagerTv = null;
        replyPostActivity.mLabelTopTv = null;
        replyPostActivity.news_input_choose_image = null;
        replyPostActivity.mChooseLocation = null;
        replyPostActivity.mAddrTv = null;
        replyPostActivity.mAddrLayout = null;
        replyPostActivity.news_input_choose_file = null;
        replyPostActivity.mRecorderLayout = null;
        replyPostActivity.mPlayLayout = null;
        replyPostActivity.mVoiceCompleteView = null;
        replyPostActivity.mRecorderBtn = null;
        replyPostActivity.mBottomMenuLayout = null;
        replyPostActivity.mBottomControlBtn = null;
        replyPostActivity.bottom_bar = null;
        replyPostActivity.full_record_layout = null;
        replyPostActivity.mFileCountTv = null;
        replyPostActivity.mImageCountTv = null;
        // Listeners are removed because each one captures the activity; a view that outlives the
        // activity would otherwise keep it reachable.
        this.editorLayoutView.setOnClickListener(null);
        this.editorLayoutView = null;
        this.contentEdtView.setOnClickListener(null);
        this.contentEdtView = null;
        this.selectManagerView.setOnClickListener(null);
        this.selectManagerView = null;
        this.chooseImageView.setOnClickListener(null);
        this.chooseImageView = null;
        this.chooseLocationView.setOnClickListener(null);
        this.chooseLocationView = null;
        this.addrLayoutView.setOnClickListener(null);
        this.addrLayoutView = null;
        this.chooseFileView.setOnClickListener(null);
        this.chooseFileView = null;
        this.recorderBtnView.setOnClickListener(null);
        this.recorderBtnView = null;
        this.chooseAtView.setOnClickListener(null);
        this.chooseAtView = null;
        this.locationCloseView.setOnClickListener(null);
        this.locationCloseView = null;
        this.pickImageView.setOnClickListener(null);
        this.pickImageView = null;
        MethodBeat.o(80002);
    }
}
