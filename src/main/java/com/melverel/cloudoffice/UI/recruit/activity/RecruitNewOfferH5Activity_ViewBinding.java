/*
 * Binds the views of RecruitNewOfferH5Activity's editor screen: group toggles, keyboard panels,
 * content frame, image and file pickers, recorder, location row and editor menus. The constructor
 * assigns each view to a field of the activity and attaches debouncing click listeners to the
 * interactive ones. Most of these listeners route to the activity's onClick with the clicked view;
 * the editor label and the location close button call dedicated methods instead. Each clickable
 * view is also kept in a field of this binding, so unbind can remove its listener after it has
 * nulled the activity's fields.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Holds the target activity until unbind, together with one reference for each view that received
 * a click listener.
 */
public class RecruitNewOfferH5Activity_ViewBinding implements Unbinder {
  private RecruitNewOfferH5Activity target;

  /**
   * The view* fields exist only so unbind can find and detach the listeners. Views that have no
   * activity field, such as the location close and pick-image buttons, are reachable only through
   * these fields.
   */
  private View viewSelectTag;

  private View viewSelectImage;

  private View viewSelectFile;

  private View viewSelectTemplate;

  private View viewSelectAt;

  private View viewBtnRecorder;

  private View viewIncludeLocation;

  private View viewEditorLabel;

  private View viewPickImageButton;

  private View viewLocationClose;

  private View viewChooseLocation;

  /**
   * Must run on the UI thread; every lookup here is required, so a missing id or a wrong type
   * throws and leaves the activity partly bound.
   */
  @UiThread
  public RecruitNewOfferH5Activity_ViewBinding(RecruitNewOfferH5Activity target, View source) {
    MethodBeat.i(36896);
    this.target = target;

    // One local variable is reused for each clickable view while its field and listener are set
    // up.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the string names the field in that error message.
    target.layout_check_group = Utils.findRequiredViewAsType(source, R.id.layout_check_group, "field 'layout_check_group'", LinearLayout.class);
    target.layout_this_group = Utils.findRequiredViewAsType(source, R.id.layout_this_group, "field 'layout_this_group'", RelativeLayout.class);
    target.tv_this_group = Utils.findRequiredViewAsType(source, R.id.tv_this_group, "field 'tv_this_group'", TextView.class);
    // Separator lines are bound as plain View, so no type check is made for them.
    target.v_line_this_group = Utils.findRequiredView(source, R.id.v_line_this_group, "field 'v_line_this_group'");
    target.layout_multi_group = Utils.findRequiredViewAsType(source, R.id.layout_multi_group, "field 'layout_multi_group'", RelativeLayout.class);
    target.tv_multi_group = Utils.findRequiredViewAsType(source, R.id.tv_multi_group, "field 'tv_multi_group'", TextView.class);
    target.v_line_multi_group = Utils.findRequiredView(source, R.id.v_line_multi_group, "field 'v_line_multi_group'");
    target.mRootPanel = Utils.findRequiredViewAsType(source, R.id.root_panel, "field 'mRootPanel'", KPSwitchPanelLinearLayout.class);
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
    target.mH5PostContent = Utils.findRequiredViewAsType(source, R.id.frame_h5_post_content, "field 'mH5PostContent'", FrameLayout.class);
    target.mParentView = Utils.findRequiredView(source, R.id.view_parent_task, "field 'mParentView'");
    target.mParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_parent_title, "field 'mParentTitle'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.sch_content, "field 'mDrawerLayout'", FrameLayout.class);
    target.mBottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenuLayout'", ViewGroup.class);
    target.mPickImageLayout = Utils.findRequiredView(source, R.id.pick_image_layout, "field 'mPickImageLayout'");
    target.mPickListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
    target.mBottomReplylayout = Utils.findRequiredView(source, R.id.bottom_reply_menus_layout, "field 'mBottomReplylayout'");
    // Clickable views follow one pattern: look up, store in the activity field, store in this
    // binding for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.select_tag, "field 'mSelectTagsMenu' and method 'onClick'");
    target.mSelectTagsMenu = view;
    viewSelectTag = view;
    // Butter Knife's DebouncingOnClickListener filters rapidly repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(37046);
      // The listener uses the constructor's target parameter, not the field, so it keeps the
      // activity reachable until unbind detaches it.
      target.onClick(clicked);
        MethodBeat.o(37046);
      }
    });
    // Image, file, template and mention buttons all share the activity's onClick, which has to
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImageMenu' and method 'onClick'");
    target.mSelectImageMenu = view;
    viewSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(37427);
      target.onClick(clicked);
        MethodBeat.o(37427);
      }
    });
    // The image and file count badges are display-only and get no listener.
    target.mImageCountView = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountView'", ImageRedCircleView.class);
    view = Utils.findRequiredView(source, R.id.select_file, "field 'mSelectFileMenu' and method 'onClick'");
    target.mSelectFileMenu = view;
    viewSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(36948);
      target.onClick(clicked);
        MethodBeat.o(36948);
      }
    });
    target.mFileCountView = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'mFileCountView'", ImageRedCircleView.class);
    view = Utils.findRequiredView(source, R.id.select_template, "field 'mSelectTemplate' and method 'onClick'");
    target.mSelectTemplate = view;
    viewSelectTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(37667);
      target.onClick(clicked);
        MethodBeat.o(37667);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_at, "field 'mSelectAt' and method 'onClick'");
    target.mSelectAt = view;
    viewSelectAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(37061);
      target.onClick(clicked);
        MethodBeat.o(37061);
      }
    });
    target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
    target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
    // The recorder button is fetched as View for the listener, then cast to TextView for the
    // field; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onClick'");
    target.mRecorderBtn = Utils.castView(view, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
    viewBtnRecorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(37581);
      target.onClick(clicked);
        MethodBeat.o(37581);
      }
    });
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddrTv'", TextView.class);
    // Both the location row and the choose-location button route to onClick, like the picker
    // buttons.
    view = Utils.findRequiredView(source, R.id.include_location, "field 'mAddrLayout' and method 'onClick'");
    target.mAddrLayout = view;
    viewIncludeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(37224);
      target.onClick(clicked);
        MethodBeat.o(37224);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_location, "field 'mLocaleBtn' and method 'onClick'");
    target.mLocaleBtn = view;
    viewChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(38014);
      target.onClick(clicked);
        MethodBeat.o(38014);
      }
    });
    target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
    // The editor label is cast to TextView for the field, and its clicks go to onClickEditorBtn,
    // which takes no view argument.
    view = Utils.findRequiredView(source, R.id.tv_editor_label, "field 'mEditorTv' and method 'onClickEditorBtn'");
    target.mEditorTv = Utils.castView(view, R.id.tv_editor_label, "field 'mEditorTv'", TextView.class);
    viewEditorLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(38793);
      target.onClickEditorBtn();
        MethodBeat.o(38793);
      }
    });
    // The editor menu, post menu and full recording layout have fields but no click listeners.
    target.mBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mBottomEditMenus'", H5EditorMenuViewReplce.class);
    target.mBottomMenus = Utils.findRequiredView(source, R.id.layout_post_menus, "field 'mBottomMenus'");
    target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
    // The location close button has no activity field; only this binding keeps it, for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_location_close, "method 'onLocationClose'");
    viewLocationClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(38918);
      target.onLocationClose();
        MethodBeat.o(38918);
      }
    });
    // The pick-image button also has no activity field and shares onClick with the other pickers.
    view = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'onClick'");
    viewPickImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(38335);
      target.onClick(clicked);
        MethodBeat.o(38335);
      }
    });
    MethodBeat.o(36896);
  }

  /**
   * Clears the activity's view fields and then detaches every listener this binding installed; the
   * Butter Knife contract allows it to be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(36897);
    RecruitNewOfferH5Activity target = this.target;
    // A repeated call throws, because target is nulled on the first call.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(36897);
      throw illegalStateException;
    }
    this.target = null;

    // Nulling these fields lets the views be released with the activity; any later use of them in
    // the activity sees null.
    target.layout_check_group = null;
    target.layout_this_group = null;
    target.tv_this_group = null;
    target.v_line_this_group = null;
    target.layout_multi_group = null;
    target.tv_multi_group = null;
    target.v_line_multi_group = null;
    target.mRootPanel = null;
    target.mKeyboardLayout = null;
    target.mH5PostContent = null;
    target.mParentView = null;
    target.mParentTitle = null;
    target.mDrawerLayout = null;
    target.mBottomMenuLayout = null;
    target.mPickImageLayout = null;
    target.mPickListView = null;
    target.mBottomReplylayout = null;
    target.mSelectTagsMenu = null;
    target.mSelectImageMenu = null;
    target.mImageCountView = null;
    target.mSelectFileMenu = null;
    target.mFileCountView = null;
    target.mSelectTemplate = null;
    target.mSelectAt = null;
    target.mRecorderLayout = null;
    target.mPlayLayout = null;
    target.mVoiceCompleteView = null;
    target.mRecorderBtn = null;
    target.mAddrTv = null;
    target.mAddrLayout = null;
    target.mLocaleBtn = null;
    target.bottom_bar = null;
    target.mEditorTv = null;
    target.mBottomEditMenus = null;
    target.mBottomMenus = null;
    target.full_record_layout = null;

    // Removing each listener drops its reference to the activity; the field is then nulled so the
    // binding no longer holds the view.
    viewSelectTag.setOnClickListener(null);
    viewSelectTag = null;
    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
    viewSelectFile.setOnClickListener(null);
    viewSelectFile = null;
    viewSelectTemplate.setOnClickListener(null);
    viewSelectTemplate = null;
    viewSelectAt.setOnClickListener(null);
    viewSelectAt = null;
    viewBtnRecorder.setOnClickListener(null);
    viewBtnRecorder = null;
    viewIncludeLocation.setOnClickListener(null);
    viewIncludeLocation = null;
    viewChooseLocation.setOnClickListener(null);
    viewChooseLocation = null;
    viewEditorLabel.setOnClickListener(null);
    viewEditorLabel = null;
    viewLocationClose.setOnClickListener(null);
    viewLocationClose = null;
    viewPickImageButton.setOnClickListener(null);
    viewPickImageButton = null;
    MethodBeat.o(36897);
  }
}
