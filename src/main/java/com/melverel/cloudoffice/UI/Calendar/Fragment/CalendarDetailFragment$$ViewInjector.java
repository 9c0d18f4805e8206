/*
 * Binds a CalendarDetailFragment to its layout through ButterKnife: inject looks up each view by
 * resource id in the source and stores it in a fragment field, and it attaches click listeners
 * that forward taps to the fragment's handler methods. reset later nulls those same fields. The
 * fragment's fields and handlers are the only shared state, so inject has to run once the views
 * exist and before any handler or field is used.
 */
package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melverel.cloudoffice.R;

/**
 * Has only static members and is never instantiated here. Each nested listener holds the fragment
 * it forwards clicks to.
 */
public class CalendarDetailFragment$$ViewInjector {
  /**
   * source is the object the Finder searches, such as a root View. Each description string names
   * the field or method being bound, so a failed lookup reports which binding broke.
   */
  public static void inject(Finder finder, final CalendarDetailFragment target, Object source) {
    // This is the only optional lookup. If the layout has no loading_layout, mLoading stays null
    // and no error is raised, so code reading mLoading must allow for null.
    target.mLoading = finder.findOptionalView(source, R.id.loading_layout, "field 'mLoading'");
    // A required lookup that finds nothing makes the Finder throw, so inject stops partway and
    // leaves the later fields unset.
    target.mDetailLayout = finder.findRequiredView(source, R.id.calendar_detail_layout, "field 'mDetailLayout'");
    // The plain Java cast throws ClassCastException if calendar_content is not a TextView.
    target.mContentTv = (TextView) finder.findRequiredView(source, R.id.calendar_content, "field 'mContentTv'");
    target.mCreatorTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_creator_message, "field 'mCreatorTv'");
    target.mStartDateTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_start_time_date, "field 'mStartDateTv'");
    target.mStartTimeTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_start_time_time, "field 'mStartTimeTv'");
    target.mEndDateTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_end_time_date, "field 'mEndDateTv'");
    target.mEndTimeTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_end_time_time, "field 'mEndTimeTv'");
    target.mActionMessageTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_action_message, "field 'mActionMessageTv'");
    target.mInviteMessageTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_invite_message, "field 'mInviteMessageTv'");
    target.mRefuseMessageTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_refuse_message, "field 'mRefuseMessageTv'");
    target.mFollowMessageTv = (TextView) finder.findRequiredView(source, R.id.calendar_detail_follow_message, "field 'mFollowMessageTv'");
    View view;
    // A single lookup both fills mShowMoreView and wires onShowMoreClick, which is why the
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.calendar_detail_more, "field 'mShowMoreView' and method 'onShowMoreClick'");
    target.mShowMoreView = view;
    view.setOnClickListener(
      new ShowMoreClickListener(target)
    );
    target.mShowMoreLayout = finder.findRequiredView(source, R.id.calendar_detail_more_detail_layout, "field 'mShowMoreLayout'");
    target.mBottomLayout = finder.findRequiredView(source, R.id.calendar_detail_bottom_layout, "field 'mBottomLayout'");
    target.mActionLayout = finder.findRequiredView(source, R.id.calendar_detail_action_layout, "field 'mActionLayout'");
    target.mInviteLayout = finder.findRequiredView(source, R.id.calendar_detail_invite_layout, "field 'mInviteLayout'");
    target.mRefuseLayout = finder.findRequiredView(source, R.id.calendar_detail_refuse_layout, "field 'mRefuseLayout'");
    target.mFollowLayout = finder.findRequiredView(source, R.id.calendar_detail_follow_layout, "field 'mFollowLayout'");
    target.mStateColorLine = finder.findRequiredView(source, R.id.state_color_line, "field 'mStateColorLine'");
    target.attendLayout = finder.findRequiredView(source, R.id.calendar_detail_attend_layout, "field 'attendLayout'");
    target.attendAndActionLine = finder.findRequiredView(source, R.id.attend_and_action_line, "field 'attendAndActionLine'");
    target.calendarRemindLayou = finder.findRequiredView(source, R.id.calendar_remind_layout, "field 'calendarRemindLayou'");
    target.calendarRemarkLayout = finder.findRequiredView(source, R.id.calendar_remark_item_layout, "field 'calendarRemarkLayout'");
    target.mRemarkTv = (TextView) finder.findRequiredView(source, R.id.calendar_remark, "field 'mRemarkTv'");
    // These five views are looked up only to attach listeners and are kept in no field, so reset
    // has nothing to clear for them.
    finder.findRequiredView(source, R.id.calendar_detail_agree, "method 'onAgreeClick'").setOnClickListener(
      new AgreeClickListener(target)
    );
    finder.findRequiredView(source, R.id.calendar_detail_refuse, "method 'onRefuseClick'").setOnClickListener(
      new RefuseClickListener(target)
    );
    finder.findRequiredView(source, R.id.calendar_detail_reply, "method 'onReplyClick'").setOnClickListener(
      new ReplyClickListener(target)
    );
    finder.findRequiredView(source, R.id.calendar_detail_attend, "method 'onAttendClick'").setOnClickListener(
      new AttendClickListener(target)
    );
    finder.findRequiredView(source, R.id.calendar_remark_layout, "method 'onRemarkClick'").setOnClickListener(
      new RemarkClickListener(target)
    );
  }

  /**
   * Clears exactly the fields inject assigned, mLoading included even when it was already null. It
   * does not remove the click listeners, so views that are still alive keep their references to
   * target.
   */
  public static void reset(CalendarDetailFragment target) {
    target.mLoading = null;
    target.mDetailLayout = null;
    target.mContentTv = null;
    target.mCreatorTv = null;
    target.mStartDateTv = null;
    target.mStartTimeTv = null;
    target.mEndDateTv = null;
    target.mEndTimeTv = null;
    target.mActionMessageTv = null;
    target.mInviteMessageTv = null;
    target.mRefuseMessageTv = null;
    target.mFollowMessageTv = null;
    target.mShowMoreView = null;
    target.mShowMoreLayout = null;
    target.mBottomLayout = null;
    target.mActionLayout = null;
    target.mInviteLayout = null;
    target.mRefuseLayout = null;
    target.mFollowLayout = null;
    target.mStateColorLine = null;
    target.attendLayout = null;
    target.attendAndActionLine = null;
    target.calendarRemindLayou = null;
    target.calendarRemarkLayout = null;
    target.mRemarkTv = null;
  }

  /**
   * Each listener extends ButterKnife's DebouncingOnClickListener, which drops a further click
   * arriving before its posted re-enable runs. The override is doClick, not onClick.
   */
  static final class ShowMoreClickListener extends DebouncingOnClickListener {
    private final CalendarDetailFragment target;
    ShowMoreClickListener(CalendarDetailFragment target) { this.target = target; }
    /**
     * The clicked View is ignored, and the call goes to the fragment's no-argument handler.
     */
    @Override public void doClick(View v) { target.onShowMoreClick(); }
  }

  static final class AgreeClickListener extends DebouncingOnClickListener {
    private final CalendarDetailFragment target;
    AgreeClickListener(CalendarDetailFragment target) { this.target = target; }
    /**
     * Runs the fragment's agree handler, reached from the calendar_detail_agree view.
     */
    @Override public void doClick(View v) { target.onAgreeClick(); }
  }

  static final class RefuseClickListener extends DebouncingOnClickListener {
    private final CalendarDetailFragment target;
    RefuseClickListener(CalendarDetailFragment target) { this.target = target; }
    /**
     * Runs the fragment's refuse handler, reached from calendar_detail_refuse, which is a
     * different id from the calendar_detail_refuse_layout field.
     */
    @Override public void doClick(View v) { target.onRefuseClick(); }
  }

  static final class ReplyClickListener extends DebouncingOnClickListener {
    private final CalendarDetailFragment target;
    ReplyClickListener(CalendarDetailFragment target) { this.target = target; }
    /**
     * Runs the fragment's reply handler, reached from calendar_detail_reply.
     */
    @Override public void doClick(View v) { target.onReplyClick(); }
  }

  static final class AttendClickListener extends DebouncingOnClickListener {
    private final CalendarDetailFragment target;
    AttendClickListener(CalendarDetailFragment target) { this.target = target; }
    /**
     * Runs the fragment's attend handler, reached from calendar_detail_attend rather than from the
     * attendLayout field's view.
     */
    @Override public void doClick(View v) { target.onAttendClick(); }
  }

  static final class RemarkClickListener extends DebouncingOnClickListener {
    private final CalendarDetailFragment target;
    RemarkClickListener(CalendarDetailFragment target) { this.target = target; }
    /**
     * Bound to calendar_remark_layout, while the calendarRemarkLayout field holds
     * calendar_remark_item_layout, so a tap on the field's view might not reach this listener.
     */
    @Override public void doClick(View v) { target.onRemarkClick(); }
  }
}
