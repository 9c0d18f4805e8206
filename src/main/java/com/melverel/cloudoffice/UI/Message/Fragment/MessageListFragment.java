package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.CompanyChangeEvent;
import com.melverel.cloudoffice.UI.Message.MVP.Presenter.MessageListFragmentPresenter;
import com.melverel.cloudoffice.UI.Message.MVP.Presenter.MessageListFragmentPresenterImpl;
import com.melverel.cloudoffice.UI.Message.MVP.View.MessageListFragmentView;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.activity.ContactStartTalkActivity;
import com.melverel.cloudoffice.UI.Message.controller.MsgRoundTableController;
import com.melverel.cloudoffice.UI.Message.event.ChatSelectedEvent;
import com.melverel.cloudoffice.UI.Message.event.CreateTgroupEvent;
import com.melverel.cloudoffice.UI.Message.event.SendMultiMsgEvent;
import com.melverel.cloudoffice.UI.Message.event.push.AddTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.DelTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupInfoEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupManagerPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupVoiceChatPushEvent;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.UI.Task.View.PopupMenu;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.InviteLocalContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ViewPagerUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.OverflowMenu;

import de.greenrobot.event.EventBus;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

/**
 * Message list screen: a segmented control and a view pager kept in step through the presenter,
 * plus an overflow menu and handlers for group push events that update local group data.
 */
public class MessageListFragment extends BaseBackFragment
        implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, MessageListFragmentView {
    private MsgRoundTableController roundTableController;
    OverflowMenu overflowMenu;
    @InjectView(R.id.sg_message_choose)
    SegmentedGroup sg_message_choose;
    @InjectViews({R.id.check_recent_information, R.id.check_department})
    List check_radiobuttons;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.more_btn)
    ImageView more_btn;
    @InjectView(R.id.rl_title_bar)
    View rl_title_bar;
    private MessageListFragmentPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.f_message_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // gone; every handler below touches views or the controller.
        EventBus.getDefault().register(this);
        sg_message_choose.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        // The presenter must exist before any listener fires, because onCheckedChanged and
        // onPageSelected both call it without a null check.
        presenter = new MessageListFragmentPresenterImpl(this);
        presenter.restoreState(savedInstanceState);
        presenter.loadRoundTables();

        YYWCloudOfficeApplication.getInstance().getAccount().refresh();
        // Created after the event bus registration, so a group push event delivered before this
        // line would find roundTableController null.
        roundTableController = new MsgRoundTableController(getActivity());

    }

    @Override
    public MainActivity getActivity2() {
        return (MainActivity) getActivity();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public List getRadioButtons() {
        return check_radiobuttons;
    }

    @Override
    public MessageListFragment getFragment() {
        return this;
    }

    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public MessageListFragment getMessageListFragment() {
        return this;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio selection and page selection each route through the presenter; it has to avoid
        // calling back in a loop when one drives the other.
        presenter.onRadioChecked(group, checkedId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        presenter.checkRadioButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick(R.id.iv_search)
    public void onMessageSearchClick() {
        presenter.openSearch();
    }

    @OnClick(R.id.more_btn)
    public void onMessageMoreClick() {
        showOverflowMenu();
    }

    // 加入更多按钮点击事件
    private void showOverflowMenu() {

        // The menu is built once and reused; visibility is set only on first build, and later
        // changes come through CompanyChangeEvent.
        if (overflowMenu != null) {
            overflowMenu.reshow();
        } else {

            overflowMenu = new OverflowMenu(getActivity(), more_btn);
            overflowMenu.inflate(R.menu.menu_msg_overflow);
            // 设置单个菜单显示隐藏
            updateMenuItemVisibility();

            overflowMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    return onOverflowItemClick(item);
                }
            });


            overflowMenu.show();
        }
    }


    /**
     * Always returns true, so every item counts as handled, including ids not listed here.
     */
    private boolean onOverflowItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_friend:
                // The launch only happens when the use-limit check passes.
                if (!AccountUtil.checkAccountState(getActivity(), AccountUtil.getGroup(YYWCloudOfficeApplication.getInstance().getCurrentGroupId()))) {
                    ContactStartTalkActivity.launch(getActivity(),
                            Signature.toIdentityString(this), YYWCloudOfficeApplication.getInstance().getCurrentGroupId(),
                            0, null, 2, 160, null,
                            2131623984, "");
                }
                break;
            case R.id.action_invite_friend:
                InviteLocalContactActivity.launch(getActivity(), null);
                break;
        }
        return true;
    }

    private void updateMenuItemVisibility() {
        // Nothing to update before the menu has been built on the first click.
        if (overflowMenu == null || overflowMenu.getMenu() == null) {
            return;
        }
        overflowMenu.getMenu().findItem(R.id.action_invite_friend).
                setVisible(AccountUtil.canInviteContacts(YYWCloudOfficeApplication.getInstance().getCurrentGroupId()));
    }

    // 接收signature为from_chat的联系人选择事件，并处理事件
    public void onEventMainThread(ContactChoiceCache event) {
        // Only events whose source is "from_chat" are handled; source must not be null or this
        // throws. An empty list does nothing, a single contact opens its detail, and two or more
        // go to the presenter.
        if (event.source.equals("from_chat")) {
            List<CloudContact> data = event.getContacts();
            if (data.size() > 0) {
                if (data.size() == 1) {
                    CloudContact contact = data.get(0);

                    MsgUtil.openContactDetail(getActivity(), contact);
                } else {
                    presenter.onListLoaded(data);
                }
            }
        }
    }

    public void onEventMainThread(CreateTgroupEvent event) {

        Tgroup tgroup = event.getTgroup();

        if (tgroup.isSuccess()) {
            MsgUtil.openGroupDetail(getActivity(), tgroup);
        } else {
            ToastUtils.show(getActivity(), tgroup.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(SendMultiMsgEvent event) {
        ToastUtils.show(getActivity(), event.getMessage());
    }

    public void onEventMainThread(DelTgroupPushEvent event) {
        // The removed flag picks between deleting the whole local group and the else branch, which
        // the inline comment calls reducing members; that branch calls removeLocalTgroupMembers
        // with ids decoded from the group name field.
        if (event.isRemoved()) {//删除
            roundTableController.deleteLocalTgroup(event.getAvatar());

        } else {//减少成员
            roundTableController.removeLocalTgroupMembers(event.getAvatar(), MsgUtil.decodeIdList(event.getTgroupName()));
        }
    }

    ///收到推送  新的群组是否成功
    public void onEventMainThread(AddTgroupPushEvent event) {
        // On failure, the member ids decoded from the name field are removed from the local group.
        if (event.isSuccess()) {// 成功
            roundTableController.addLocalTgroupByTid(event.getAvatar());
        } else {// 失败
            roundTableController.removeLocalTgroupMembers(event.getAvatar(), MsgUtil.decodeIdList(event.getTgroupName()));
        }
    }

    public void onEventMainThread(UpdateTgroupInfoEvent event) {
        String tgroupId = event.getTgroupId();
        String name = event.getTgroupName();
        String desc = event.getTgroupDesc();
        TgroupMember owner=null;
        // owner stays null when the event carries no member; updateTgroupAndMember receives null
        // in that case.
        if(event.getMember()!=null)
       owner = event.getMember();
        boolean isNotify = event.isNotify();
        boolean isFixed = event.isFixed();
      roundTableController.updateTgroupAndMember(tgroupId, name, desc, owner, isNotify, isFixed);
    }
    public void onEventMainThread(UpdateTgroupVoiceChatPushEvent event) {
        String tgroupId = event.getTgroupId();
        boolean isChat = event.isVoiceChat();

        Tgroup tgroup = TgroupHelper.getInstance().findGroupById(tgroupId);
        // Only groups already cached locally are updated; the voice chat flag is stored as 1 or 0.
        if (tgroup != null)
            tgroup.setVoiceChat(isChat ? 1 : 0);

    }

    public void onEventMainThread(UpdateTgroupManagerPushEvent event) {
        String tgroupId = event.getTgroupId();
        boolean isAdmin = event.isAdmin();
        String uid = event.getUserId();
        roundTableController.setMemberAdmin( tgroupId, uid, isAdmin);
    }


    public void onEventMainThread(CompanyChangeEvent event) {
        if (event != null) {
            updateMenuItemVisibility();
        }
    }

    public void onEventMainThread(ChatSelectedEvent event) {
        presenter.showRecentTab();
    }

    @Override
    public void refreshTheme() {

        // Each colour is resolved from the current theme attribute, so this must run after the
        // activity's theme has changed.
        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.header_bg, tv, true);
        rl_title_bar.setBackgroundColor(getResources().getColor(tv.resourceId));

        TypedValue themeColor = new TypedValue();
        TypedValue themeColorInverse = new TypedValue();

        getActivity().getTheme().resolveAttribute(R.attr.seg_theme_color, themeColor, true);
        getActivity().getTheme().resolveAttribute(R.attr.seg_theme_color_inverse, themeColorInverse, true);

        //segmented view color
        sg_message_choose.setTintColor(getResources().getColor(themeColor.resourceId),
                getResources().getColor(themeColorInverse.resourceId));
        // Assumes page 0 is a RecentContactsFragment that already exists; otherwise the cast or
        // the call fails.
        RecentContactsFragment fragment = (RecentContactsFragment) ViewPagerUtil.getPagerFragment(viewPager, 0);
        fragment.updateTheme();
    }

    /**
     * Public entry points for the host activity; both delegate to the presenter.
     */
    public void selectPage(int position) {
        presenter.onPageChanged(position);
    }

    public void reload() {
        presenter.refreshRecentContacts();
    }

}
