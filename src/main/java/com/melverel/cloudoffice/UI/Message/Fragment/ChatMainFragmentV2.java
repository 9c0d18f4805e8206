/*
 * Hosts the message pages in a view pager under the header, with ChatFragmentTabPager managing
 * them as child fragments. onActivityCreated builds the pager adapter. It either restores the
 * child fragments saved earlier or creates them fresh, then attaches the adapter to the pager and
 * the pager to the tab strip. Saving, resume, pause and refresh all go to that adapter. Each is
 * guarded, since tabPager stays null until onActivityCreated has run.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatFragmentTabPager;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.FloatingActionCardView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * 首页“消息”栏：顶部是组织和头像，下面是最近会话、成员、动态、资讯、日程几页。
 */
public class ChatMainFragmentV2 extends BaseFragment {

    RedCircleView unread_item_count;
    PagerSlidingTabStripWithRedDot mTabs;
    CustomViewPager mViewPager;
    RedCircleView iv_message_cross_notify;
    View notify_layout;
    RedCircleView noticeCount;
    ImageView iv_chat_mode;
    FloatingActionCardView card_view;
    CircleImageView mGroupIcon;
    TextView mGroupName;
    LinearLayout mGroupLayout;
    CircleImageView mUserAvatar;
    ImageView mImageBackground;
    RelativeLayout mAvatarLayout;
    TextView mChatType;
    ImageView mSearch;
    ImageView mNotify;
    ImageView mClickMore;
    LinearLayout mContainer;
    RelativeLayout mMore;

    /**
     * Created in onActivityCreated; null before that, which is why every other method checks it.
     */
    private ChatFragmentTabPager tabPager;

    /** The views that ChatMainFragmentV2_ViewBinding binds. */
    @Override
    public int getLayoutId() {
        return R.layout.chat_main_fragment_v2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabPager = new ChatFragmentTabPager(getChildFragmentManager(), getActivity(), null);
        // A non-null state means the fragment is being rebuilt, so the adapter reads back what
        // saveFragments wrote in onSaveInstanceState instead of making new pages.
        if (savedInstanceState != null) {
            tabPager.restoreFragments(savedInstanceState);
        } else {
            tabPager.populateFragments();
        }
        // The limit equals the page count, so no page is destroyed when swiping; with five pages
        // the pager keeps five on each side, which covers them all.
        mViewPager.setOffscreenPageLimit(tabPager.getCount());
        // The adapter is attached before mTabs.setViewPager, so the pager already has its pages
        // when the strip is bound to it.
        mViewPager.setAdapter(tabPager);
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved before onActivityCreated has built the adapter; then there is nothing
        // to store.
        if (tabPager != null) {
            tabPager.saveFragments(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabPager != null) {
            // Recent-contact updates follow the visible lifecycle: resumed here, paused in
            // onPause.
            tabPager.resumeRecentContacts();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tabPager != null) {
            tabPager.pauseRecentContacts();
        }
    }

    /** 主界面切回本栏或要求刷新时，重新拉取最近会话 */
    public void refresh() {
        if (tabPager != null) {
            tabPager.refreshRecentContacts();
        }
    }

    /** 点击头像：打开设置 */
    void gotoSetting() {
        SettingActivity.launch(getActivity());
    }
}
