package com.melverel.cloudoffice.UI.circle.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.circle.activity.FriendAllFollowCircleActivity;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.pay.CircleUserInfo;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Profile card for one circle member. The host sets a CardCallback before the fragment reaches
 * onActivityCreated, then fills the card through the setters; the views are bound by
 * CircleUserCardFragment_ViewBinding.
 */
public class CircleUserCardFragment extends BaseFragment {

    private CardCallback callback;
    private CircleUserInfo userInfo;
    private CircleMemberList.Member memberDetail;

    @BindView(R.id.ci_circle_user_image)
    RoundedImageView mUserIconIv;

    @BindView(R.id.tv_circle_user_name)
    TextView mUserNameTv;

    @BindView(R.id.iv_vip_icon)
    ImageView mVipIcon;

    @BindView(R.id.tv_user_id)
    TextView mUIDTv;

    @BindView(R.id.lr_recent_visit_time)
    View lr_recent_visit_time;

    @BindView(R.id.rl_manage_power)
    View rl_manage_power;

    @BindView(R.id.rl_ban_speech)
    View rl_ban_speech;

    @BindView(R.id.tv_circle_visit_time)
    TextView tv_circle_visit_time;

    @BindView(R.id.tv_manage_power)
    TextView tv_manage_power;

    @BindView(R.id.tv_ban_speech)
    TextView tv_ban_speech;

    @BindView(R.id.tv_follow_circle_num)
    TextView tv_follow_circle_num;

    @BindView(R.id.fl_follow_circle)
    View fl_follow_circle;

    /**
     * Handles clicks on the manage-power and ban-speech rows. callback is dereferenced without a
     * null check, so a click before setCallback throws NullPointerException.
     */
    @OnClick({R.id.rl_manage_power, R.id.rl_ban_speech})
    void OnClick(View v) {
        MethodBeat.i(86906);
        switch (v.getId()) {
            case R.id.rl_manage_power:
                callback.onManagePowerClick();
                break;
            case R.id.rl_ban_speech:
                callback.onBanSpeechClick();
                break;
        }
        MethodBeat.o(86906);
    }

    public void setCallback(CardCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r9;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86907);
        super.onCreate(savedInstanceState);
        MethodBeat.o(86907);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(86908);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(86908);
    }

    /**
     * The host is told the card is ready only once the activity exists, so any setter it calls
     * from onCardAttached finds bound views. Without a callback the card stays empty.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86909);
        super.onActivityCreated(savedInstanceState);
        if (callback != null) {
            callback.onCardAttached(this);
        }
        MethodBeat.o(86909);
    }

    /**
     * Counts of 1 or more show as the number plus the suffix. Zero or a negative count hides the
     * whole follow-circle row rather than showing "0".
     */
    public void setFollowCircleNum(int num) {
        MethodBeat.i(86910);
        if (num >= 1) {
            tv_follow_circle_num.setText(num + "个");
        } else {
            fl_follow_circle.setVisibility(View.GONE);
        }
        MethodBeat.o(86910);
    }

    /**
     * Does nothing until both setUserInfo and setMemberDetail have stored values. The admin flag
     * is -1 when the relation text matches neither known string, 1 for the first and 0 for the
     * second.
     */
    @OnClick(R.id.fl_follow_circle)
    public void onFollowCircleLayoutClick() {
        MethodBeat.i(86911);
        if (userInfo == null || memberDetail == null) {
            MethodBeat.o(86911);
            return;
        }
        int isAdmin = -1;
        if (memberDetail.getRelationText().equals(getString(R.string.aks))) {
            isAdmin = 1;
        } else if (memberDetail.getRelationText().equals(getString(R.string.aku))) {
            isAdmin = 0;
        }
        FriendAllFollowCircleActivity.launch(getActivity(), userInfo.getUserId(), isAdmin);
        MethodBeat.o(86911);
    }

    /**
     * Both views are checked for null because this can be called after unbind has cleared them.
     * When the user is banned, the row shows but is disabled unless isAdminOrHostOrBanned is true.
     * When not banned, the row is hidden and its text is cleared.
     */
    public void setBanSpeechState(boolean isBan, boolean isAdminOrHostOrBanned) {
        MethodBeat.i(86912);
        if (rl_ban_speech == null) {
            MethodBeat.o(86912);
            return;
        }

        if (tv_ban_speech == null) {
            MethodBeat.o(86912);
            return;
        }

        if (isBan) {
            rl_ban_speech.setVisibility(View.VISIBLE);
            if (!isAdminOrHostOrBanned) {
                rl_ban_speech.setEnabled(false);
            } else {
                rl_ban_speech.setEnabled(true);
            }
            tv_ban_speech.setVisibility(View.VISIBLE);
            tv_ban_speech.setText(getActivity().getResources().getString(R.string.aco));
        } else {
            rl_ban_speech.setVisibility(View.GONE);
            tv_ban_speech.setVisibility(View.GONE);
            tv_ban_speech.setText("");
        }
        MethodBeat.o(86912);
    }

    public void hideManagePower() {
        MethodBeat.i(86913);
        rl_manage_power.setVisibility(View.GONE);
        MethodBeat.o(86913);
    }

    /**
     * The row is shown only for role "2" with manage permission 1; any other pair hides it. member
     * and permission must be non-null. The tinted drawable is built and sized but never attached
     * to a view, so it has no visible effect.
     */
    public void setManagePower(String str, CirclePermission permission, CircleMemberList.Member member) {
        MethodBeat.i(86914);
        TaskTextSpans.clearText(" str " + str);
        tv_manage_power.setText(str);
        if (member.getRole().equals("2") && permission.getIsManager() == 1) {
            Drawable mDrawable = getResources().getDrawable(R.drawable.a2j);
            mDrawable = ThemeDrawableUtils.tintDrawable(mDrawable, ContextCompat.getColor(getActivity(), R.color.nl));
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            rl_manage_power.setClickable(true);
            rl_manage_power.setVisibility(View.VISIBLE);
        } else {
            rl_manage_power.setVisibility(View.GONE);
        }
        MethodBeat.o(86914);
    }

    public void setManagePowerVisible(boolean visible) {
        MethodBeat.i(86915);
        rl_manage_power.setVisibility(visible ? View.VISIBLE : View.GONE);
        MethodBeat.o(86915);
    }

    /**
     * A value of 0 or less leaves the row as it was; it is neither shown nor hidden. For example,
     * 1700000000 seconds becomes 1700000000000 milliseconds before it is formatted as a relative
     * span.
     */
    public void setRecentVisitTime(long time) {
        MethodBeat.i(86916);
        if (time > 0) {
            lr_recent_visit_time.setVisibility(View.VISIBLE);
            Calendar c = Calendar.getInstance();
            // the timestamp is given in seconds
            c.setTimeInMillis(time * 1000L);
            tv_circle_visit_time.setText(DateFormatUtil.getInstance().formatRelativeSpan(c.getTime()));
        }
        MethodBeat.o(86916);
    }

    /**
     * A null info is stored too, which turns off the follow-circle click and the VIP refresh. The
     * avatar click reads userInfo again at click time.
     */
    public void setUserInfo(CircleUserInfo info) {
        MethodBeat.i(86917);
        userInfo = info;
        if (userInfo == null) {
            MethodBeat.o(86917);
            return;
        }

        fl_follow_circle.setVisibility(userInfo.isShowFollowCircle() ? View.VISIBLE : View.GONE);
        mUserNameTv.setText(info.getUserName());
        mUIDTv.setText(getResources().getString(R.string.di0) + info.getUserId());
        ImageLoader.displayAvatar(getContext(), info.getAvatarUrl(), mUserIconIv);
        mUserIconIv.setOnClickListener(this::onUserIconClick);

        updateVipIcon();
        MethodBeat.o(86917);
    }

    /**
     * Opens the avatar as a one-image gallery that starts at index 0.
     */
    void onUserIconClick(View view) {
        MethodBeat.i(86918);
        List<String> uriList = new ArrayList<>();
        uriList.add(userInfo.getAvatarUrl());
        TaskTextSpans.openPictureBrowser(getActivity(), uriList, 0);
        MethodBeat.o(86918);
    }

    /**
     * Ignores a null member or a blank count, and a blank count leaves the previous member in
     * place. Both numeric fields go through parseInt and parseLong, so non-numeric text throws
     * NumberFormatException. A count with surrounding spaces passes the blank check but still
     * fails parseInt.
     */
    public void setMemberDetail(CircleMemberList.Member memberDetail) {
        MethodBeat.i(86919);
        if (memberDetail == null || memberDetail.getFollowCircleCount().trim().isEmpty()) {
            MethodBeat.o(86919);
            return;
        }
        this.memberDetail = memberDetail;
        setFollowCircleNum(Integer.parseInt(memberDetail.getFollowCircleCount()));
        // The equals("") check repeats what TextUtils.isEmpty already covers.
        if (!TextUtils.isEmpty(memberDetail.getLastLoginTime()) && !memberDetail.getLastLoginTime().equals("")) {
            setRecentVisitTime(Long.parseLong(memberDetail.getLastLoginTime()));
        }
        MethodBeat.o(86919);
    }

    /**
     * The checks run in order and the first match wins, so a user flagged as both type 3 and type
     * 1 shows the type-3 icon. Leveled VIPs get icon 15 only at level 15 and icon 7 at every other
     * level. A user with none of these flags gets icon 0.
     */
    private void updateVipIcon() {
        MethodBeat.i(86920);
        if (userInfo == null){
            MethodBeat.o(86920);
            return;
        }

        if (userInfo.isVipType3()) {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(3));
        } else if (userInfo.isVipType4() || userInfo.isAltVipType4()) {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(4));
        } else if (userInfo.isVipType16()) {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(16));
        } else if (userInfo.isVipType32()) {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(32));
        } else if (userInfo.isVipType64()) {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(64));
        } else if (userInfo.isVipType1()) {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(1));
        } else if (userInfo.isLeveledVip()) {
            if (userInfo.getVipLevel() == 15) {
                mVipIcon.setImageResource(AccountUtil.getGroupIconRes(15));
            } else {
                mVipIcon.setImageResource(AccountUtil.getGroupIconRes(7));
            }
        } else {
            mVipIcon.setImageResource(AccountUtil.getGroupIconRes(0));
        }
        MethodBeat.o(86920);
    }

    public interface CardCallback {

        void onBanSpeechClick();

        void onCardAttached(CircleUserCardFragment fragment);

        void onManagePowerClick();
    }

}
