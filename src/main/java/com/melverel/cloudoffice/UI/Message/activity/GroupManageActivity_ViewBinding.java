package com.melverel.cloudoffice.UI.Message.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgSettingView;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.setting.CustomSettingView;

/**
 * Binds the views of GroupManageActivity to its fields and wires their click and touch handlers.
 * Every view it looks up is required, so a layout missing any of these ids fails as soon as this
 * runs, not later on first use.
 */
public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  /**
   * These keep the views that got listeners so unbind() can detach them. The target's fields are
   * nulled first in unbind(), so they cannot be used for that.
   */
  private View csvTitleView;
  private View rvManageMemberView;
  private View administratorRecordView;
  private View makeOverBtnView;
  private View exitBtnView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target, View source) {
    // MethodBeat.i/o calls come in pairs with the same number. Every return or throw path must
    // call o() before it leaves.
    MethodBeat.i(56261);
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing or has
    // the wrong type. Keep it in step with the field and method names so such failures stay
    // readable.
    view = Utils.findRequiredView(source, R.id.csv_title, "field 'csvTitle' and method 'onTgroupAllMemberClick'");
    target.csvTitle = Utils.castView(view, R.id.csv_title, "field 'csvTitle'", CustomSettingView.class);
    csvTitleView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching. A quick double tap therefore does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(55103);
        target.onTgroupAllMemberClick();
        MethodBeat.o(55103);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_manage_member, "field 'rvManageMember' and method 'onGvTouch'");
    target.rvManageMember = Utils.castView(view, R.id.rv_manage_member, "field 'rvManageMember'", RecyclerView.class);
    rvManageMemberView = view;
    // This is a plain touch listener, not a debounced one. Whatever onGvTouch returns is handed
    // back unchanged, so returning true consumes the event before the RecyclerView's own touch
    // handling sees it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        MethodBeat.i(55555);
        boolean ret = target.onGvTouch(p0, p1);
        MethodBeat.o(55555);
        return ret;
      }
    });

    // Views bound without a listener are only assigned to fields, so unbind() just nulls them.
    target.clMember = Utils.findRequiredViewAsType(source, R.id.cl_member, "field 'clMember'", ConstraintLayout.class);
    target.switchOnlyGroupManager = Utils.findRequiredViewAsType(source, R.id.switch_only_group_manager, "field 'switchOnlyGroupManager'", MsgSwitchSettingView.class);
    target.tvOnlyGroupTips = Utils.findRequiredViewAsType(source, R.id.tv_only_group_tips, "field 'tvOnlyGroupTips'", TextView.class);
    target.switchOnlyGroupSendAll = Utils.findRequiredViewAsType(source, R.id.switch_only_group_send_all, "field 'switchOnlyGroupSendAll'", MsgSwitchSettingView.class);
    view = Utils.findRequiredView(source, R.id.administrator_operation_record, "field 'administrator_operation_record' and method 'administratorOperationRecord'");
    target.administrator_operation_record = Utils.castView(view, R.id.administrator_operation_record, "field 'administrator_operation_record'", MsgSettingView.class);
    administratorRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(54992);
        target.administratorOperationRecord();
        MethodBeat.o(54992);
      }
    });
    target.switchOpenAllMemberAdd = Utils.findRequiredViewAsType(source, R.id.switch_open_all_member_add, "field 'switchOpenAllMemberAdd'", MsgSwitchSettingView.class);
    target.tvOpenAllMemberTip = Utils.findRequiredViewAsType(source, R.id.tv_open_all_member_tip, "field 'tvOpenAllMemberTip'", TextView.class);
    target.switchGroupBannedPost = Utils.findRequiredViewAsType(source, R.id.switch_group_banned_post, "field 'switchGroupBannedPost'", MsgSwitchSettingView.class);
    target.switchNewMemberLookRecentLog = Utils.findRequiredViewAsType(source, R.id.switch_new_member_look_recent_log, "field 'switchNewMemberLookRecentLog'", MsgSwitchSettingView.class);
    target.clMiddle = Utils.findRequiredViewAsType(source, R.id.cl_middle, "field 'clMiddle'", ConstraintLayout.class);
    target.tvNewMemberLookRecentLogTips = Utils.findRequiredViewAsType(source, R.id.tv_new_member_look_recent_log_tips, "field 'tvNewMemberLookRecentLogTips'", TextView.class);
    target.switchOpenVoiceChat = Utils.findRequiredViewAsType(source, R.id.switch_open_voice_chat, "field 'switchOpenVoiceChat'", MsgSwitchSettingView.class);
    target.switchGroupChatSuffix = Utils.findRequiredViewAsType(source, R.id.switch_group_chat_suffix, "field 'switchGroupChatSuffix'", MsgSwitchSettingView.class);

    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);

    view = Utils.findRequiredView(source, R.id.make_over_btn, "field 'makeOverBtn' and method 'onMakeOverClick'");
    target.makeOverBtn = Utils.castView(view, R.id.make_over_btn, "field 'makeOverBtn'", RoundedButton.class);
    makeOverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(55355);
        target.onMakeOverClick();
        MethodBeat.o(55355);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onExitClick'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", RoundedButton.class);
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(54609);
        target.onExitClick();
        MethodBeat.o(54609);
      }
    });

    MethodBeat.o(56261);
  }

  /**
   * unbind() may run only once. A second call throws because target has already been cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    MethodBeat.i(56262);
    GroupManageActivity target = this.target;
    if (target == null) {
      MethodBeat.o(56262);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are nulled, so any later unbind() call takes the
    // throwing branch.
    this.target = null;

    target.csvTitle = null;
    target.rvManageMember = null;
    target.clMember = null;
    target.switchOnlyGroupManager = null;
    target.tvOnlyGroupTips = null;
    target.switchOnlyGroupSendAll = null;
    target.administrator_operation_record = null;
    target.switchOpenAllMemberAdd = null;
    target.tvOpenAllMemberTip = null;
    target.switchGroupBannedPost = null;
    target.switchNewMemberLookRecentLog = null;
    target.clMiddle = null;
    target.tvNewMemberLookRecentLogTips = null;
    target.switchOpenVoiceChat = null;
    target.switchGroupChatSuffix = null;
    target.clBottom = null;
    target.clTop = null;
    target.makeOverBtn = null;
    target.exitBtn = null;

    // Removing the listeners drops the inner classes' references to the activity. Without this the
    // views would keep the target reachable.
    csvTitleView.setOnClickListener(null);
    csvTitleView = null;
    rvManageMemberView.setOnTouchListener(null);
    rvManageMemberView = null;
    administratorRecordView.setOnClickListener(null);
    administratorRecordView = null;
    makeOverBtnView.setOnClickListener(null);
    makeOverBtnView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;

    MethodBeat.o(56262);
  }
}
