package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.FileEditBottomView;
import com.melverel.cloudoffice.UI.File.view.FileTypeFilterView;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views and click handlers of a FileListFragment to fields and methods on it, and clears
 * them again in unbind().
 */
public class FileListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private FileListFragment target;
    /**
     * Each clickable view is kept here so that unbind() can detach its listener; the fragment
     * holds no reference to the folder, file, video and photo buttons.
     */
    private View viewFabYywFile;
    private View viewSwitchGroup;
    private View viewUploadBar;
    private View viewFabFolder;
    private View viewFabFile;
    private View viewFabVideo;
    private View viewFabPhoto;

    @UiThread
    public FileListFragment_ViewBinding(FileListFragment target, View source) {
        super(target, source);
        // MethodBeat.i and MethodBeat.o calls bracket each method with the same number, and every
        // return or throw path calls o first so the pair stays matched.
        MethodBeat.i(49427);
        this.target = target;
        target.floatingActionButtonMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu_button, "field 'floatingActionButtonMenu'", FloatingActionButtonMenu.class);
        // The required-view lookups throw if the id is missing from the inflated layout, and the
        // description string names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.fab_yyw_file_btn, "field 'btnYywFile' and method 'onFABClick'");
        target.btnYywFile = Utils.castView(view, R.id.fab_yyw_file_btn, "field 'btnYywFile'", FloatingActionButton.class);
        this.viewFabYywFile = view;
        // DebouncingOnClickListener drops clicks that come too soon after another, so a quick
        // double tap does not run onFABClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50094);
                target.onFABClick(v);
                MethodBeat.o(50094);
            }
        });
        target.change_edit_view = Utils.findRequiredViewAsType(source, R.id.change_edit_view, "field 'change_edit_view'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.switch_group_layout, "field 'switchGroupLayout' and method 'switchGroup'");
        target.switchGroupLayout = view2;
        this.viewSwitchGroup = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49644);
                target.switchGroup();
                MethodBeat.o(49644);
            }
        });
        target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvatar'", ImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.groupUnreadRedCircle = Utils.findRequiredView(source, R.id.iv_group_unread, "field 'groupUnreadRedCircle'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // This lookup is optional, so the field is left null when the layout has no
        // scroll_back_layout, and the fragment must check for null before using it.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
        target.editHeader = Utils.findRequiredView(source, R.id.edit_header, "field 'editHeader'");
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.common_path_bar = Utils.findRequiredViewAsType(source, R.id.common_path_bar, "field 'common_path_bar'", LinearLayout.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        // This lookup is optional too, so file_filter can also be null.
        target.file_filter = Utils.findOptionalViewAsType(source, R.id.file_filter, "field 'file_filter'", FileTypeFilterView.class);
        // uploadBar is bound only as a click target; its field is still assigned so the fragment
        // can show or hide it.
        View view3 = Utils.findRequiredView(source, R.id.upload_bar, "method 'onUploadBarClick'");
        target.uploadBar = view3;
        this.viewUploadBar = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50113);
                target.onUploadBarClick();
                MethodBeat.o(50113);
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.editBottomLayout = Utils.findRequiredViewAsType(source, R.id.edit_bottom_layout, "field 'editBottomLayout'", FileEditBottomView.class);
        // The folder, file, video and photo buttons all call onFABClick(v), so that method has to
        // tell them apart by the id of v.
        View view4 = Utils.findRequiredView(source, R.id.fab_folder_btn, "method 'onFABClick'");
        this.viewFabFolder = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49749);
                target.onFABClick(v);
                MethodBeat.o(49749);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.fab_file_btn, "method 'onFABClick'");
        this.viewFabFile = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50197);
                target.onFABClick(v);
                MethodBeat.o(50197);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.fab_video_btn, "method 'onFABClick'");
        this.viewFabVideo = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49784);
                target.onFABClick(v);
                MethodBeat.o(49784);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.fab_photo_btn, "method 'onFABClick'");
        this.viewFabPhoto = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50117);
                target.onFABClick(v);
                MethodBeat.o(50117);
            }
        });
        MethodBeat.o(49427);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49428);
        FileListFragment target = this.target;
        // A second unbind() throws instead of doing nothing, because this.target is already null
        // after the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49428);
            throw illegalStateException;
        } else {
            this.target = null;
            target.floatingActionButtonMenu = null;
            target.btnYywFile = null;
            target.change_edit_view = null;
            target.switchGroupLayout = null;
            target.groupAvatar = null;
            target.groupName = null;
            target.groupUnreadRedCircle = null;
            target.mListView = null;
            target.mRefreshLayout = null;
            target.autoScrollBackLayout = null;
            target.calennoteBackground = null;
            target.editHeader = null;
            target.tvSelect = null;
            target.tvSort = null;
            target.ivChange = null;
            target.llHeader = null;
            target.common_path_bar = null;
            target.tvFile = null;
            target.mRecyclerView = null;
            target.content = null;
            target.file_filter = null;
            target.uploadBar = null;
            target.divider = null;
            target.editBottomLayout = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // hold the anonymous listeners that capture the fragment.
            this.viewFabYywFile.setOnClickListener(null);
            this.viewFabYywFile = null;
            this.viewSwitchGroup.setOnClickListener(null);
            this.viewSwitchGroup = null;
            this.viewUploadBar.setOnClickListener(null);
            this.viewUploadBar = null;
            this.viewFabFolder.setOnClickListener(null);
            this.viewFabFolder = null;
            this.viewFabFile.setOnClickListener(null);
            this.viewFabFile = null;
            this.viewFabVideo.setOnClickListener(null);
            this.viewFabVideo = null;
            this.viewFabPhoto.setOnClickListener(null);
            this.viewFabPhoto = null;
            // super.unbind() runs last, after the fields and listeners of this class have been
            // cleared.
            super.unbind();
            MethodBeat.o(49428);
        }
    }
}
