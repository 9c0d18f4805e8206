package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.AbsChatFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.Fragment.UserChatFragment;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ToggleIcon;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.UI.Message.view.SwipeShowTimeGroupLayout;
import com.melverel.cloudoffice.View.AutoScrollBottomLayout;
import com.melverel.view.ptr.header.PathLoadingView;

/**
 * 群组（或联系人）会话页面。启动参数：gID 会话对象 id，gName 名称，circleID 所在组织，
 * isOwner 是否群主，isKf 是否客服会话，unread 未读数，from_search 来源。
 */
public class GroupDetailActivity extends AbsChatActivity {

    public static final String KEY_GROUP_ID = "gID";
    public static final String KEY_GROUP_NAME = "gName";
    public static final String KEY_CIRCLE_ID = "circleID";
    public static final String KEY_OWNER = "isOwner";
    public static final String KEY_KF = "isKf";
    public static final String KEY_GROUP_UNREAD = "unread";
    public static final String KEY_FROM_SEARCH = "from_search";

    ImageView ivNotify;
    View mUnreadUpLayout;
    TextView mUnreadUpTv;
    ImageView mUnreadUpImage;
    View mFailUpLayout;
    TextView mFailUpTv;
    ImageView mFailUpImage;
    LinearLayout layout_tip_load_history;
    PathLoadingView path_loading_view;
    AutoScrollBottomLayout scrollBottomLayout;
    SwipeShowTimeGroupLayout swipeShowTimeGroupLayout;

    protected boolean isOwner;
    protected boolean isKf;
    protected int fromSearch;

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // 本页的启动参数换成基类读取的键
        if (extras.containsKey(KEY_GROUP_ID)) {
            intent.putExtra(KEY_TID, extras.getString(KEY_GROUP_ID));
            intent.putExtra(KEY_NAME, extras.getString(KEY_GROUP_NAME));
            intent.putExtra(KEY_GID, extras.getString(KEY_CIRCLE_ID));
            intent.putExtra(KEY_UNREAD, extras.getInt(KEY_GROUP_UNREAD, 0));
            intent.putExtra(KEY_PARAMS, extras);
        }
        isOwner = extras.getBoolean(KEY_OWNER, false);
        isKf = extras.getBoolean(KEY_KF, false);
        fromSearch = extras.getInt(KEY_FROM_SEARCH, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AbsChatFragment createChatFragment() {
        return new AbsChatFragment.Builder()
                .setGid(chatGid)
                .setTid(chatTid)
                .setParams(chatParams)
                .build(UserChatFragment.class);
    }

    /** 回复面板"更多"里的图片：打开图片选择，选中的图片按本机相册发到会话（单聊时不带 gid） */
    @Override
    public void onToolbarAction(ToggleIcon toggleIcon) {
        if (toggleIcon.getText() == R.string.c5f) {
            ChatInputBar inputBar = findViewById(R.id.bottom_reply_layout);
            openPicker(TgroupManager.getInstance().getGroup(tid) == null ? null : gid, inputBar.getInputOption());
        }
        super.onToolbarAction(toggleIcon);
    }

    /** 会话菜单：群聊的成员列表（第一项），会话详情（第三项：群聊的管理页，或与联系人的聊天详情） */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b6, menu);
        Tgroup group = TgroupManager.getInstance().getGroup(tid);
        MenuItem members = menu.findItem(R.id.msg_more_item1);
        members.setVisible(group != null);
        if (group != null && group.getMembers() != null) {
            members.setTitle(getString(R.string.group_member_number_title, group.getMembers().size()));
        }
        menu.findItem(R.id.msg_more_item2).setVisible(false);
        menu.findItem(R.id.msg_more_item3).setTitle(R.string.a7y);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Tgroup group = TgroupManager.getInstance().getGroup(tid);
        if (item.getItemId() == R.id.msg_more_item1 && group != null) {
            TgroupMembersListActivity.launch(this, group, MessageUtils.isCreator(tid));
            return true;
        }
        if (item.getItemId() == R.id.msg_more_item3) {
            if (group != null) {
                GroupManageActivity.start(this, group);
            } else {
                Intent intent = new Intent(this, FriendChatDetailActivity.class);
                intent.putExtra("gID", tid);
                intent.putExtra("circleID", gid);
                startActivity(intent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 本页会话对象的 id（启动参数 gID） */
    public String getGid() {
        return tid;
    }

    /** 取消回复 */
    void deleteRply() {
        replyClick();
    }

    /** 点击“上方有未读”提示：回到列表顶部的未读消息 */
    void onUnreadUpLayoutClick() {
        mUnreadUpLayout.setVisibility(View.GONE);
        if (messageListFragment != null) {
            messageListFragment.scrollToTop();
        }
    }

    /** 关闭发送失败提示 */
    void onFailUpIv() {
        mFailUpLayout.setVisibility(View.GONE);
    }

    /**
     * 文件无法直接打开时改走会话内的文件传输：type 为 "115file" 时转存到网盘，否则下载会话附件
     */
    public void openFileTransfer(String code, String fileName, ChatMessage3 message, String type) {
        if (messageListFragment == null || message == null) {
            return;
        }
        if ("115file".equals(type) || message.getAttachment() == null) {
            messageListFragment.onSaveMessageFile(message);
        } else {
            messageListFragment.onDownloadAttachment(message);
        }
    }

    /**
     * 会话页内切换到第 index 项的事件
     */
    public static class IndexHolder {
        private final int index;

        public IndexHolder(int index) {
            this.index = index;
        }
    }
}
