package com.melverel.cloudoffice.UI.Calendar.util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 获取成员 id 的工具类
 */
public class MemberIdUtils {

    private static final MemberIdUtils INSTANCE = new MemberIdUtils();

    /** The members last picked in the calendar editor, shared between its pickers. */
    private final List<CalendarEvent3.CalendarUser> members = new ArrayList<>();

    public static MemberIdUtils getInstance() {
        return INSTANCE;
    }

    public void setMembers(List<CalendarEvent3.CalendarUser> users) {
        members.clear();
        if (users != null) {
            members.addAll(users);
        }
    }

    /** The user ids of the stored members, empty when there are none. */
    public ArrayList<String> getMemberIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (CalendarEvent3.CalendarUser user : members) {
            ids.add(user.userId);
        }
        return ids;
    }

    public static MemberIdUtils create() {
        MethodBeat.i(42436);
        MemberIdUtils utils = new MemberIdUtils();
        MethodBeat.o(42436);
        return utils;
    }

    /**
     * 检查去重
     */
    public void removeDuplicateUsers(List<CalendarEvent3.CalendarUser> selectedUsers) {
        MethodBeat.i(42437);
        // Fewer than two entries cannot contain a duplicate.
        if (selectedUsers == null || selectedUsers.size() < 2) {
            MethodBeat.o(42437);
            return;
        }

        List<CalendarEvent3.CalendarUser> duplicates = new ArrayList<>();
        HashSet<String> userIds = new HashSet<>();
        for (CalendarEvent3.CalendarUser entity : selectedUsers) {
            String userId = entity.userId;
            // The first entry for each userId is kept and later ones are collected; a null userId
            // is also treated as a key.
            if (userIds.contains(userId)) {
                duplicates.add(entity);
            } else {
                userIds.add(userId);
            }
        }
        userIds.clear();

        if (!duplicates.isEmpty()) {
            // removeAll removes by equals, so if entries compare equal the first occurrence could
            // be removed as well.
            selectedUsers.removeAll(duplicates);
        }
        duplicates.clear();
        MethodBeat.o(42437);
    }

    /**
     * 获取参与用户的id
     */
    public List<String> getUserIds(List<CalendarEvent3.CalendarUser> selectedUsers) {
        // Returns null, not an empty list, for null or empty input; callers must check for it.
        MethodBeat.i(42438);
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            MethodBeat.o(42438);
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        for (CalendarEvent3.CalendarUser entity : selectedUsers) {
            result.add(entity.userId);
        }
        MethodBeat.o(42438);
        return result;
    }

    /**
     * 获取参与 分类 的id
     */
    public List<String> getCateIds(List<CalendarEvent3.CalendarUser> selectedUsers) {
        MethodBeat.i(42439);
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            MethodBeat.o(42439);
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        for (CalendarEvent3.CalendarUser entity : selectedUsers) {
            result.add(entity.cateId);
        }
        MethodBeat.o(42439);
        return result;
    }

    /**
     * 获取参与用户的 用户id_群组id
     */
    public List<String> getUserGroupKeys(List<CalendarEvent3.CalendarUser> selectedUsers) {
        MethodBeat.i(42440);
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            MethodBeat.o(42440);
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        for (CalendarEvent3.CalendarUser entity : selectedUsers) {
            // Key format is userId_gid, for example "12_34"; a null part becomes "null".
            String key = entity.userId + "_" + entity.gid;
            result.add(key);
        }
        MethodBeat.o(42440);
        return result;
    }

    /**
     * 获取参与分类的的 分类id_群组id
     */
    public List<String> getCateGroupKeys(List<CalendarEvent3.CalendarUser> selectedUsers) {
        MethodBeat.i(42441);
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            MethodBeat.o(42441);
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        for (CalendarEvent3.CalendarUser entity : selectedUsers) {
            String key = entity.cateId + "_" + entity.gid;
            result.add(key);
        }
        MethodBeat.o(42441);
        return result;
    }

    /**
     * 获取当前用户 uid
     */
    public ArrayList<String> getCurrentUserIds() {
        MethodBeat.i(42442);
        AccountManager2 curentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (curentUser == null) {
            MethodBeat.o(42442);
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        // Wraps only the current account name in a single-element list, or returns null when there
        // is no logged-in user.
        result.add(curentUser.getAccountName());
        MethodBeat.o(42442);
        return result;
    }

    /**
     * 从 传入的 列表中 寻找对应 用户的gid
     */
    public String findGroupIdByUser(List<CalendarEvent3.CalendarUser> selectedUsers, String userId, String defGid) {
        MethodBeat.i(42443);
        // Returns defGid when nothing can be matched; the first user with this id wins, even if
        // their gid is null.
        if (selectedUsers == null || selectedUsers.isEmpty() || TextUtils.isEmpty(userId)) {
            MethodBeat.o(42443);
            return defGid;
        }

        for (CalendarEvent3.CalendarUser entity : selectedUsers) {
            if (userId.equals(entity.userId)) {
                String str = entity.gid;
                MethodBeat.o(42443);
                return str;
            }
        }
        MethodBeat.o(42443);
        return defGid;
    }
}
