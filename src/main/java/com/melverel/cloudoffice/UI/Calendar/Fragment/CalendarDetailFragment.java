package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRemarkActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRemarkEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarInviteReply;
import com.melverel.cloudoffice.UI.Calendar.model.FlagResult;
import com.melverel.cloudoffice.UI.Calendar.mvp.view.CalendarAttendView;
import com.melverel.cloudoffice.UI.Calendar.mvp.view.CalendarDeleteView;
import com.melverel.cloudoffice.UI.Calendar.mvp.view.CalendarDetailView;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarTimeUtils;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.event.MessageReadEvent;
import com.melverel.cloudoffice.UI.Message.event.MessageRefreshEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.TimeFormatter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class CalendarDetailFragment extends AbsCalendarFragment implements CalendarDetailView, CalendarAttendView, CalendarDeleteView {

    private String userId;
    private String calendarId;
    private long startTime;

    @InjectView(R.id.calendar_detail_layout)
    View mDetailLayout;
    @InjectView(R.id.calendar_content)
    TextView mContentTv;
    @InjectView(R.id.calendar_detail_creator_message)
    TextView mCreatorTv;
    @InjectView(R.id.calendar_detail_start_time_date)
    TextView mStartDateTv;
    @InjectView(R.id.calendar_detail_start_time_time)
    TextView mStartTimeTv;
    @InjectView(R.id.calendar_detail_end_time_date)
    TextView mEndDateTv;
    @InjectView(R.id.calendar_detail_end_time_time)
    TextView mEndTimeTv;
    @InjectView(R.id.calendar_detail_action_message)
    TextView mActionMessageTv;
    @InjectView(R.id.calendar_detail_invite_message)
    TextView mInviteMessageTv;
    @InjectView(R.id.calendar_detail_refuse_message)
    TextView mRefuseMessageTv;
    @InjectView(R.id.calendar_detail_follow_message)
    TextView mFollowMessageTv;
    @InjectView(R.id.calendar_detail_more)
    View mShowMoreView;
    @InjectView(R.id.calendar_detail_more_detail_layout)
    View mShowMoreLayout;
    @InjectView(R.id.calendar_detail_bottom_layout)
    View mBottomLayout;
    @InjectView(R.id.calendar_detail_action_layout)
    View mActionLayout;   //活动
    @InjectView(R.id.calendar_detail_invite_layout)
    View mInviteLayout;   //邀请
    @InjectView(R.id.calendar_detail_refuse_layout)
    View mRefuseLayout;   //拒绝
    @InjectView(R.id.calendar_detail_follow_layout)
    View mFollowLayout;   //关注
    @InjectView(R.id.state_color_line)
    View mStateColorLine;
    @InjectView(R.id.calendar_detail_attend_layout)
    View attendLayout;
    @InjectView(R.id.attend_and_action_line)
    View attendAndActionLine;
    @InjectView(R.id.calendar_remind_layout)
    View calendarRemindLayou;

    @InjectView(R.id.calendar_remark_item_layout)
    View calendarRemarkLayout;

    @InjectView(R.id.calendar_remark)
    TextView mRemarkTv;

    private CalendarEvent3 event;

    private CalendarDetailListener listener;

    /**
     * 创建日程详情
     *
     * @param gid        群组id
     * @param userId     用户id
     * @param calendarId 日程id
     * @param startTime  开始时间
     * @return Fragment
     */
    public static CalendarDetailFragment newInstance(String gid, String userId, String calendarId, long startTime) {
        CalendarDetailFragment fragment = new CalendarDetailFragment();
        Bundle args = new Bundle();
        args.putString("key_gid", gid);
        args.putString("key_user_id", userId);
        args.putLong("key_start_time", startTime);
        args.putString("key_calendar_id", calendarId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CalendarDetailListener) {
            this.listener = (CalendarDetailListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            userId = getArguments().getString("key_user_id");
            calendarId = getArguments().getString("key_calendar_id");
            startTime = getArguments().getLong("key_start_time", 0L);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_of_calendar_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDetailLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public boolean onRemoveSuccess(String eventId) {
        if (listener != null) {
            listener.onRemoved();
        }
        showLoading();
        return false;
    }

    @Override
    public boolean onDetailSuccess(CalendarEvent3 calendarEvent) {
        hideLoading();
        bindEvent(calendarEvent);
        if (listener != null) {
            listener.onUpdated();
        }
        return false;
    }

    @Override
    public boolean onDetailFailed(CalendarEvent3 calendarEvent) {
        hideLoading();
        if (listener != null) {
            listener.onError(calendarEvent.getCode(), calendarEvent.getMessage(R.string.calendar_detail_get_fail));
        }
        return false;
    }

    @Override
    public boolean onRemoveFailed(String eventId) {
        showLoading();
        return false;
    }

    @Override
    public boolean onReplySuccess(CalendarInviteReply result) {
        hideLoading();
        //同意
        if (result.isAgree()) {
            ToastUtils.show(getActivity(), result.getMessage(R.string.calendar_detail_agree_success));
            reloadDetail();
            CalendarRefreshEvent.post();

            //拒绝
        } else if (result.isRefuse()) {
            ToastUtils.show(getActivity(), result.getMessage(R.string.calendar_detail_refuse_success));
            CalendarRefreshEvent.post();
            getActivity().finish();
        }
        return false;
    }

    @Override
    public boolean onReplyFailed(CalendarInviteReply result) {
        hideLoading();
        //同意
        if (result.isAgree()) {
            ToastUtils.showResult(getActivity(), gid, result.getCode(), result.getMessage(R.string.calendar_detail_agree_fail));
            //拒绝
        } else if (result.isRefuse()) {
            ToastUtils.showResult(getActivity(), gid, result.getCode(), result.getMessage(R.string.calendar_detail_refuse_fail));
        }
        return false;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @OnClick(R.id.calendar_detail_agree)
    public void onAgreeClick() {
        //同意
        if (event != null) {
            String replyId = event.userInfo != null ? event.userInfo.userId : null;
            presenter.loadCalendarFolders(gid, event.calendarId, "agree", replyId);
        }
    }

    @OnClick(R.id.calendar_detail_refuse)
    public void onRefuseClick() {
        //拒绝
        if (event != null) {
            String replyId = event.userInfo != null ? event.userInfo.userId : null;
            presenter.loadCalendarFolders(gid, event.calendarId, "refuse", replyId);
        }
    }

    @OnClick(R.id.calendar_detail_reply)
    public void onReplyClick() {
        //回复日程
        if (event != null) {
            EventBus.getDefault().post(new MessageRefreshEvent());

            AppManager.getInstance().finishAllExcept(getActivity().getClass());
            EventBus.getDefault().post(new MessageReadEvent());
            MessageUtils.openChat(getActivity(), event.sourceUser.userId, 0);
            Activity mainActivity = AppManager.getInstance().findActivity(MainActivity.class);
            if (mainActivity != null && mainActivity instanceof MainActivity) {
                ((MainActivity) mainActivity).selectTab(1);
            }
            getActivity().finish();
        }
    }

    @OnClick(R.id.calendar_detail_more)
    public void onShowMoreClick() {
        //显示更多详情
        mShowMoreView.setVisibility(View.GONE);
        if (event != null && event.hasMoreDetail()) {
            mShowMoreLayout.setVisibility(View.VISIBLE);
        } else {
            mShowMoreLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.calendar_detail_attend)
    public void onAttendClick() {
        //出席 or 取消出席
        if (event != null) {
            showLoading();
            presenter.updateCalendarInvite(gid, event.calendarId, userId, !event.isCancelable());
        }
    }

    @OnClick(R.id.calendar_remark_layout)
    public void onRemarkClick() {
        //添加或者修改备注
        CalendarRemarkActivity.start(getActivity(), gid, userId, event.calendarId, event.startTime,event.remark);
    }

    private void reloadDetail() {
        presenter.loadCycleEvent(gid, gid, userId, calendarId, startTime);
    }

    private void bindEvent(CalendarEvent3 event) {
        mDetailLayout.setVisibility(View.VISIBLE);
        this.event = event;
        mContentTv.setText(Html.fromHtml(event.content));
        updateStateColor(event);

        bindRemark(event.remark);

        mStartDateTv.setText(CalendarTimeUtils.formatDate(event.startTime * 1000L));
        mStartTimeTv.setText(CalendarTimeUtils.formatTime(event.startTime * 1000L));
        mEndDateTv.setText(CalendarTimeUtils.formatDate(event.endTime * 1000L));
        mEndTimeTv.setText(CalendarTimeUtils.formatTime(event.endTime * 1000L));

        bindRemindFragment();
        int actionSize = event.getActions().size();
        if (actionSize > 0) {
            mActionLayout.setVisibility(View.VISIBLE);
            mActionMessageTv.setText(getString(R.string.calendar_detail_action_message, actionSize));
            bindActionFragment();
        } else {
            mActionLayout.setVisibility(View.GONE);
        }

        int inviteSize = event.getInvites().size();
        if (inviteSize > 0) {
            mInviteLayout.setVisibility(View.VISIBLE);
            mInviteMessageTv.setText(getString(R.string.calendar_detail_invite_message, inviteSize));
            bindInviteFragment();
        } else {
            mInviteLayout.setVisibility(View.GONE);
        }

        int refuseSize = event.getRefuses().size();
        if (refuseSize > 0) {
            mRefuseLayout.setVisibility(View.VISIBLE);
            mRefuseMessageTv.setText(getString(R.string.calendar_detail_refuse_message, refuseSize));
            bindRefuseFragment();
        } else {
            mRefuseLayout.setVisibility(View.GONE);
        }

        if (event.hasFollowUsers() || event.hasFollowCategories()) {
            mFollowLayout.setVisibility(View.VISIBLE);
            if (event.hasFollowUsers() && event.hasFollowCategories()) {
                mFollowMessageTv.setText(getString(R.string.calendar_detail_follow_user_cate_message,
                        event.getFollowUsers().size(), event.getFollowCategories().size()));
            } else if (event.hasFollowUsers()) {
                mFollowMessageTv.setText(getString(R.string.calendar_detail_follow_message,
                        event.getFollowUsers().size()));
            } else {
                mFollowMessageTv.setText(getString(R.string.calendar_detail_follow_cate_message,
                        event.getFollowCategories().size()));
            }
            bindFollowFragment();
        } else {
            mFollowLayout.setVisibility(View.GONE);
        }

        bindCreator();

        //隐藏or显示底部栏
        if (isAttendable()) {
            mBottomLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }

        //是否显示点击更多
        if (event.hasMoreDetail()) {
            mShowMoreView.setVisibility(View.VISIBLE);
        } else {
            mShowMoreView.setVisibility(View.GONE);
            mShowMoreLayout.setVisibility(View.GONE);
        }

        //设置出席按钮状态
        if (!event.isAttendable() && !event.isCancelable()) {
            attendLayout.setVisibility(View.GONE);
            attendAndActionLine.setVisibility(View.GONE);
        } else {
            attendLayout.setVisibility(View.VISIBLE);
            attendAndActionLine.setVisibility(isAttendable() ? View.VISIBLE : View.GONE);
        }

        //是否为分享到群日程
        if (event.gid != null && !event.gid.equals(gid)) {
            //隐藏提醒备注
            calendarRemindLayou.setVisibility(View.GONE);
            calendarRemarkLayout.setVisibility(View.GONE);
        }else {
            calendarRemindLayou.setVisibility(View.VISIBLE);
            calendarRemarkLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindCreator() {
        if (event.sourceUser != null) {
            int hightLightColor = getActivity().getResources().getColor(R.color.hight_light_color);
            if (event.assignUser != null) {
                mCreatorTv.setVisibility(View.VISIBLE);
                //XXX安排了xxx在xx时间创建
                String assigner = event.assignUser.userName;
                String creator = event.sourceUser.userName;
                String total = getString(R.string.calendar_detail_assign_message,
                        CalendarTimeUtils.formatDateTime(event.createTime * 1000L),
                        assigner, creator);
                int assignerStart = total.indexOf(assigner);
                int assignerEnd = assignerStart + assigner.length();

                int creatorStart = total.lastIndexOf(creator);
                int creatorEnd = creatorStart + creator.length();

                SpannableString span = new SpannableString(total);
                span.setSpan(new ForegroundColorSpan(hightLightColor), assignerStart, assignerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(hightLightColor), creatorStart, creatorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mCreatorTv.setText(span);
            } else {
                mCreatorTv.setVisibility(View.VISIBLE);
                //xxx在xxxx时间创建
                String creator = event.sourceUser.userName;
                String total = getString(R.string.calendar_detail_create_message, creator,
                        TimeFormatter.getInstance().formatDateTime(event.createTime * 1000L).toString());
                int nameStart = total.indexOf(creator);
                int nameEnd = nameStart + creator.length();

                SpannableString span = new SpannableString(total);
                span.setSpan(new ForegroundColorSpan(hightLightColor), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mCreatorTv.setText(span);
            }
        } else {
            mCreatorTv.setVisibility(View.GONE);
        }
    }

    //add remind
    private void bindRemindFragment() {
        CalendarDetailRemindListFragment fragment = CalendarDetailRemindListFragment.create(event, CalendarDetailRemindListFragment.class);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.calendar_detail_remind_layout_container, fragment)
                .commitAllowingStateLoss();
    }

    private void bindActionFragment() {
        CalendarDetailActionListFragment fragment = CalendarDetailActionListFragment.create(event, CalendarDetailActionListFragment.class);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.calendar_detail_action_list_container, fragment)
                .commitAllowingStateLoss();
    }

    private void bindInviteFragment() {
        CalendarDetailInviteListFragment fragment = CalendarDetailInviteListFragment.create(event, CalendarDetailInviteListFragment.class);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.calendar_detail_invite_list_container, fragment)
                .commitAllowingStateLoss();
    }

    private void bindRefuseFragment() {
        CalendarDetailRefuseListFragment fragment = CalendarDetailRefuseListFragment.create(event, CalendarDetailRefuseListFragment.class);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.calendar_detail_refuse_list_container, fragment)
                .commitAllowingStateLoss();
    }

    private void bindFollowFragment() {
        CalendarDetailFollowListFragment fragment = CalendarDetailFollowListFragment.create(event, CalendarDetailFollowListFragment.class);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.calendar_detail_follow_list_container, fragment)
                .commitAllowingStateLoss();
    }

    private boolean isAttendable() {
        return event != null ? event.calState == 1 : false;
    }

    public CalendarEvent3 getEvent() {
        return event;
    }

    //删除或者更新日程则刷新
    public void onEventMainThread(CalendarRefreshEvent event) {
        if (event != null && this.event != null && this.event.calendarId.equals(event.getEventId())) {
            if (!TextUtils.isEmpty(event.getCalendarId())) {
                calendarId = event.getCalendarId();
            }
            if (event.getStartTime() > 0) {
                startTime = event.getStartTime();
            }
            reloadDetail();
        }
    }

    //编辑日程后按其日程id刷新
    public void onEventMainThread(CalendarChangeEvent event) {
        if (event != null) {
            onEventMainThread(new CalendarRefreshEvent(event.getCalendarId(), event.getCalendarNewId(), event.getTime()));
        }
    }

    //修改备注
    public void onEventMainThread(CalendarRemarkEvent event) {
        if (event!=null&&this.event!=null&&this.event.calendarId.equals(event.getEventId())) {
            this.event.remark = event.getRemark();
            bindRemark(this.event.remark);
        }
    }

    private void updateStateColor(CalendarEvent3 event) {
        if (event != null) {
            mStateColorLine.setBackgroundColor(getStateColor(event));
        }
    }

    private int getStateColor(CalendarEvent3 event) {
        if (event.endTime * 1000L < System.currentTimeMillis() || event.calState == 3) {
            return 0xFFAAB2BD;
        } else if (event.calState == 1) {
            return 0xFFED5565;
        } else {
            return 0xFF00C853;
        }
    }

    @Override
    public void onAttendSuccess(boolean isAttendChoose, FlagResult data) {
        ToastUtils.show(getActivity(),
                getString(isAttendChoose ? R.string.calendar_detail_attend_cancel_success : R.string.calendar_detail_attend_success));
        //重新请求日程
        reloadDetail();
        CalendarRefreshEvent.post();
    }

    @Override
    public void onAttendFailed(boolean isAttendChoose, int code, String error) {
        hideLoading();
        ToastUtils.showError(getActivity(), code, error);
    }

    //绑定 该日程备注小视图
    private void bindRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            mRemarkTv.setText(remark);
        } else {
            mRemarkTv.setText(R.string.calendar_detail_add_remark);
        }
    }

    public interface CalendarDetailListener {
        void onRemoved();

        void onError(int code, String message);

        void onUpdated();
    }

}
