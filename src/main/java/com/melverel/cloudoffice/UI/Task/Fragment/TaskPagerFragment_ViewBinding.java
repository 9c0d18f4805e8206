package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

public class TaskPagerFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TaskPagerFragment target;
    /**
     * Views that get click listeners are kept here so unbind can detach those listeners. Plain
     * views need no such handle.
     */
    private View fakeBgView;
    private View fabFolderView;
    private View fabYywFileView;
    private View fabVideoView;
    private View fabPhotoView;

    @UiThread
    public TaskPagerFragment_ViewBinding(final TaskPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(82501);
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_task, "field 'mViewPager'", CustomViewPager.class);
        target.mPagerTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerTabs'", PagerSlidingTabStripWithRedDot.class);
        target.rl_title_bar = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'rl_title_bar'");
        target.mLoading = Utils.findRequiredView(source, R.id.main_115_loading, "field 'mLoading'");
        target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.iv_task_search, "field 'mSearchIv'", ImageView.class);
        target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.iv_more_menu, "field 'mMoreIv'", ImageView.class);
        target.tv_more_label = Utils.findRequiredViewAsType(source, R.id.tv_more_label, "field 'tv_more_label'", TextView.class);
        target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.mRedCircleView = Utils.findRequiredViewAsType(source, R.id.view_red_count, "field 'mRedCircleView'", RedCircleView.class);
        target.mHeaderNewTask = Utils.findRequiredViewAsType(source, R.id.tv_push_new, "field 'mHeaderNewTask'", TextView.class);
        target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.floating_task_menu_button, "field 'mMenuLayout'", FloatingActionButton.class);

        View view;
        // The error text names both the field and the click method, because this one view serves
        // both roles.
        view = Utils.findRequiredView(source, R.id.title_fake_bg, "field 'mMenuFakeBg' and method 'fakeClick'");
        target.mMenuFakeBg = view;
        fakeBgView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled. This prevents double taps from running fakeClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(81416);
                target.fakeClick();
                MethodBeat.o(81416);
            }
        });

        target.headBar = Utils.findRequiredView(source, R.id.top_title_bar_layout, "field 'headBar'");
        // -----------------悬挂式菜单start--------------------------
        view = Utils.findRequiredView(source, R.id.fab_folder_btn, "field 'fabFolderBtn' and method 'onFABClick'");
        // castView checks the type of a view that was already found. The raw view is still used
        // for the listener, and is stored so unbind can clear it.
        target.fabFolderBtn = Utils.castView(view, R.id.fab_folder_btn, "field 'fabFolderBtn'", FloatingActionButton.class);
        fabFolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82066);
                target.onFABClick(v);
                MethodBeat.o(82066);
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_yyw_file_btn, "field 'fabYywFileBtn' and method 'onFABClick'");
        target.fabYywFileBtn = Utils.castView(view, R.id.fab_yyw_file_btn, "field 'fabYywFileBtn'", FloatingActionButton.class);
        fabYywFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(81576);
                target.onFABClick(v);
                MethodBeat.o(81576);
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_video_btn, "field 'fabVideoBtn' and method 'onFABClick'");
        target.fabVideoBtn = Utils.castView(view, R.id.fab_video_btn, "field 'fabVideoBtn'", FloatingActionButton.class);
        fabVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82166);
                target.onFABClick(v);
                MethodBeat.o(82166);
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_photo_btn, "field 'fabPhotoBtn' and method 'onFABClick'");
        target.fabPhotoBtn = Utils.castView(view, R.id.fab_photo_btn, "field 'fabPhotoBtn'", FloatingActionButton.class);
        fabPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(81813);
                target.onFABClick(v);
                MethodBeat.o(81813);
            }
        });

        target.floatingMenuButton = Utils.findRequiredViewAsType(source, R.id.floating_menu_button, "field 'floatingMenuButton'", FloatingActionButtonMenu.class);
        MethodBeat.o(82501);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82502);
        TaskPagerFragment target = this.target;
        if (target == null) {
            // A second unbind is an error. The trace exit is recorded before the throw so the
            // MethodBeat enter/exit pair stays balanced.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82502);
            throw illegalStateException;
        }
        // Cleared first, so a repeated call fails at the guard instead of touching fields that are
        // already null.
        this.target = null;

        target.mViewPager = null;
        target.mPagerTabs = null;
        target.rl_title_bar = null;
        target.mLoading = null;
        target.mSearchIv = null;
        target.mMoreIv = null;
        target.tv_more_label = null;
        target.ll_switch_group = null;
        target.groupAvartar = null;
        target.groupName = null;
        target.mRedCircleView = null;
        target.mHeaderNewTask = null;
        target.mMenuLayout = null;
        target.mMenuFakeBg = null;
        target.headBar = null;
        target.fabFolderBtn = null;
        target.fabYywFileBtn = null;
        target.fabVideoBtn = null;
        target.fabPhotoBtn = null;
        target.floatingMenuButton = null;

        // Removing the listeners breaks the link from views back to target. Without this, a view
        // that outlives the binding could still call into a destroyed fragment.
        fakeBgView.setOnClickListener(null);
        fakeBgView = null;
        fabFolderView.setOnClickListener(null);
        fabFolderView = null;
        fabYywFileView.setOnClickListener(null);
        fabYywFileView = null;
        fabVideoView.setOnClickListener(null);
        fabVideoView = null;
        fabPhotoView.setOnClickListener(null);
        fabPhotoView = null;

        // Runs last, so the base class unbinds only after this class has cleared everything it
        // set.
        super.unbind();
        MethodBeat.o(82502);
    }
}
