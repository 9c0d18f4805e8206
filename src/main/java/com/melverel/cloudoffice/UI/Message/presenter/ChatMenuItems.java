package com.melverel.cloudoffice.UI.Message.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天菜单栏内容获取
 *
 */
public class ChatMenuItems extends MvpPresenter {

    /**
     * 聊天菜单栏icon内容
     */
    public Integer[] getMenuIcons(String cid, String gid, boolean isRecruit) {
        // The icon and title lists are built by the same rules in the same order, so index i of
        // one always matches index i of the other; any change here must be mirrored in
        // getMenuTitles.
        MethodBeat.i(53184);
        ChatMessage3.MessageType type = MessageUtils.getMessageType(gid);
        boolean isShowRobotMenu;
        boolean isShowBottomHide;
        boolean isDoubleFriendGroup = false;
        // Friend chats show every optional entry; for anything else the group must be in
        // TgroupManager, and an unknown gid shows only the fixed entries.
        if (type == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            isShowRobotMenu = true;
            isShowBottomHide = true;
        } else {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(gid);
            if (group == null) {
                isShowRobotMenu = false;
                isShowBottomHide = false;
            } else {
                isDoubleFriendGroup = isTwoMemberFriendGroup(group);
                // A cross group whose member list is known and not exactly two hides the entries
                // gated by isShowBottomHide; a null member list falls through and shows them.
                if (group.isCross && group.getMembers() != null && group.getMembers().size() != 2) {
                    isShowRobotMenu = true;
                    isShowBottomHide = false;
                } else {
                    isShowRobotMenu = true;
                    isShowBottomHide = true;
                }
            }
        }

        List<Integer> menuIds = new ArrayList<>();
        // Fixed entries come first and third, so with no optional entries the result still has two
        // items.
        menuIds.add(R.drawable.a6_);
        if (isShowRobotMenu) {
            menuIds.add(R.drawable.a1y);
        }
        if (isShowBottomHide) {
            menuIds.add(R.mipmap.ft);
        }
        menuIds.add(R.drawable.a69);
        // The recruit entry is added only for a recruit chat, when cid has no account, and when
        // the chat is not a two-member friend group.
        if (isRecruit && !AccountUtil.hasAccount(cid) && !isDoubleFriendGroup) {
            menuIds.add(R.drawable.a2b);
        }
        if (isShowBottomHide) {
            menuIds.add(R.drawable.a28);
        }

        Integer[] result = menuIds.toArray(new Integer[menuIds.size()]);
        MethodBeat.o(53184);
        return result;
    }

    /**
     * 聊天菜单栏text内容
     */
    public Integer[] getMenuTitles(String cid, String gid, boolean isRecruit) {
        // Mirrors getMenuIcons step for step; the returned string ids must stay parallel to the
        // icon ids.
        MethodBeat.i(53185);
        boolean isShowRobotMenu;
        boolean isShowBottomHide;
        boolean isDoubleFriendGroup = false;

        ChatMessage3.MessageType type = MessageUtils.getMessageType(gid);
        if (type == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            isShowRobotMenu = true;
            isShowBottomHide = true;
        } else {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(gid);
            if (group == null) {
                isShowRobotMenu = false;
                isShowBottomHide = false;
            } else {
                List<TgroupMember> members = group.getMembers();
                isDoubleFriendGroup = isTwoMemberFriendGroup(group);
                // Same cross-group rule as in getMenuIcons; the member list is read once into a
                // local here.
                if (group.isCross && members != null && members.size() != 2) {
                    isShowRobotMenu = true;
                    isShowBottomHide = false;
                } else {
                    isShowRobotMenu = true;
                    isShowBottomHide = true;
                }
            }
        }

        List<Integer> names = new ArrayList<>();
        names.add(R.string.c5f);
        if (isShowRobotMenu) {
            names.add(R.string.zg);
        }
        if (isShowBottomHide) {
            names.add(R.string.bpz);
        }
        names.add(R.string.bk8);
        if (isRecruit && !AccountUtil.hasAccount(cid) && !isDoubleFriendGroup) {
            names.add(R.string.di1);
        }
        if (isShowBottomHide) {
            names.add(R.string.b3a);
        }

        Integer[] result = names.toArray(new Integer[names.size()]);
        MethodBeat.o(53185);
        return result;
    }

    /**
     * 获取切换聊天时icon的数据
     */
    public Integer[] getChatModeIcons(int groupType, boolean isRecruit, boolean isShowRobot, boolean isShowSearchFile) {
        // Only groupType 3 yields entries; any other value returns an empty array.
        // isShowSearchFile is not read.
        MethodBeat.i(53186);
        List<Integer> icons = new ArrayList<>();
        if (groupType == 3) {
            icons.add(R.drawable.a6_);
            if (isShowRobot) {
                icons.add(R.drawable.yc);
            }
            icons.add(R.mipmap.ft);
            icons.add(R.drawable.a69);
            if (isRecruit) {
                icons.add(R.drawable.a2b);
            }
            icons.add(R.drawable.a28);
            icons.add(R.drawable.a29);
        }

        Integer[] result = icons.toArray(new Integer[icons.size()]);
        MethodBeat.o(53186);
        return result;
    }

    /**
     * 获取切换聊天时text的数据
     */
    public Integer[] getChatModeTitles(int groupType, boolean isRecruit, boolean isShowRobot, boolean isShowSearchFile) {
        // Parallel to getChatModeIcons: same groupType check and the same order of optional
        // entries, so positions line up.
        MethodBeat.i(53187);
        List<Integer> titles = new ArrayList<>();
        if (groupType == 3) {
            titles.add(R.string.c5f);
            if (isShowRobot) {
                titles.add(R.string.bg5);
            }
            titles.add(R.string.bpz);
            titles.add(R.string.bk8);
            if (isRecruit) {
                titles.add(R.string.di1);
            }
            titles.add(R.string.b3a);
            titles.add(R.string.c5a);
        }

        Integer[] result = titles.toArray(new Integer[titles.size()]);
        MethodBeat.o(53187);
        return result;
    }

    /**
     * 两人群：列表为空时为真，否则有成员在列表中时为真
     */
    private boolean isTwoMemberFriendGroup(Tgroup tGroup) {
        // True only for a friend group with exactly two members. If the application returns no tag
        // list, that alone is enough; otherwise at least one non-null member's user id must be in
        // the list.
        MethodBeat.i(53188);
        List<TgroupMember> members = tGroup.getMembers();
        boolean isDoubleFriendGroup = false;
        // A null member list, a non-friend group or any size other than two leaves the result
        // false.
        if (!(members == null || !tGroup.isFriendGroup() || members.size() != 2)) {
            isDoubleFriendGroup = true;
            List<String> friendIds = YYWCloudOfficeApplication.getInstance().getTags();
            if (friendIds != null) {
                // Once a tag list exists the result is reset to false and becomes true only on a
                // matching member.
                isDoubleFriendGroup = false;
                for (TgroupMember member : members) {
                    if (member != null && friendIds.contains(member.getUserId())) {
                        isDoubleFriendGroup = true;
                        break;
                    }
                }
            }
        }
        MethodBeat.o(53188);
        return isDoubleFriendGroup;
    }
}
