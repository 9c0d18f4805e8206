package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;

public class ContactAuthorityUtil {
    public static ContactAuthority currentAuthority() {
        MethodBeat.i(89706);
        // Null arguments ask the DAO for its default entry; what that entry is depends on the DAO.
        ContactAuthority authority = ContactAuthorityDao.getInstance().findAuthority(null, null);
        MethodBeat.o(89706);
        return authority;
    }

    /**
     * 判断当前组织是否具有指定模块权限
     */
    public static boolean hasAccountPermission(int authority) {
        MethodBeat.i(89707);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        boolean hasPermission = accountManager != null && hasPermission(accountManager.resolveCurrentGid(), authority);
        MethodBeat.o(89707);
        return hasPermission;
    }

    /**
     * Despite the name, this deletes the cached entry for the given id; empty ids are ignored.
     */
    public static void cacheAuthority(String pid) {
        MethodBeat.i(89708);
        if (TextUtils.isEmpty(pid)) {
            MethodBeat.o(89708);
            return;
        }
        ContactAuthorityDao.getInstance().deleteByGid(pid);
        MethodBeat.o(89708);
    }

    public static boolean hasPermission(String cid, int authority) {
        MethodBeat.i(89709);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager == null) {
            MethodBeat.o(89709);
            return false;
        }
        // An empty id falls back to the account name.
        if (TextUtils.isEmpty(cid)) {
            cid = accountManager.getAccountName();
        }
        AccountManager2.AccountGroup group = accountManager.findGroup(cid);
        if (group == null) {
            MethodBeat.o(89709);
            return false;
        }

        // Hidden groups are granted every permission without checking the cache.
        if (group.isHidden()) {
            MethodBeat.o(89709);
            return true;
        }

        // With no cached entry, every permission is false.
        ContactAuthority ca = ContactAuthorityDao.getInstance().findAuthority(cid, null);

        if (ca != null) {
            boolean result;
            // Each flag is a single power of two, with 128 absent; any other value, including
            // combined bits, throws only when an entry exists.
            switch (authority) {
                case 2:
                    result = ca.isDelete();
                    MethodBeat.o(89709);
                    return result;
                case 4:
                    result = ca.isTop();
                    MethodBeat.o(89709);
                    return result;
                case 8:
                    result = ca.isAppform();
                    MethodBeat.o(89709);
                    return result;
                case 16:
                    result = ca.isFiles();
                    MethodBeat.o(89709);
                    return result;
                case 32:
                    result = ca.isMember();
                    MethodBeat.o(89709);
                    return result;
                case 64: //简历授权
                    result = ca.isResume();
                    MethodBeat.o(89709);
                    return result;
                case 256:
                    result = ca.isAttendance();
                    MethodBeat.o(89709);
                    return result;
                case 512:
                    result = ca.isStatistic();
                    MethodBeat.o(89709);
                    return result;
                case 1024:
                    result = ca.isWage();
                    MethodBeat.o(89709);
                    return result;
                case 2048:
                    result = ca.isInformation();
                    MethodBeat.o(89709);
                    return result;
                case 4096:
                    result = ca.isSchedules();
                    MethodBeat.o(89709);
                    return result;
                case 8192:
                    result = ca.isCalendar();
                    MethodBeat.o(89709);
                    return result;
                case 16384:
                    //客户联系人 授权
                    result = ca.isRelation();
                    MethodBeat.o(89709);
                    return result;
                case 32768:
                    //客户 授权
                    result = ca.isCustomer();
                    MethodBeat.o(89709);
                    return result;
                default:
                    IllegalArgumentException illegalAE = new IllegalArgumentException("参数出错，不存在相应模块权限！！！");
                    MethodBeat.o(89709);
                    throw illegalAE;
            }

        } else {
            MethodBeat.o(89709);
            return false;
        }

    }

    /**
     * 判断用户是否管理员
     */
    public static boolean isAdmin(String cid) {
        MethodBeat.i(89710);
        ContactAuthority ca = ContactAuthorityDao.getInstance().findAuthority(cid, null);
        // The admin test is the appform value equal to 1; no cached entry means not admin.
        boolean isAdmin = ca != null && ca.getAppform() == 1;
        MethodBeat.o(89710);
        return isAdmin;
    }
}
