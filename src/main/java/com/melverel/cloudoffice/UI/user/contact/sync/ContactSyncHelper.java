package com.melverel.cloudoffice.UI.user.contact.sync;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.service.ContactDownloadService;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.util.Collections;

/**
 * 同步某组织的联系人到本地缓存：无网络或无组织时不发起，返回 false。
 */
public class ContactSyncHelper {

    /**
     * @param gid         组织 id
     * @param ignoreLocal 为 true 时本地已有的缓存也要重新从服务端拉取
     * @param useCache    为 true 时允许先用本地缓存（服务端数据仍会随后下载）
     * @return 是否已发起同步
     */
    public static boolean syncContacts(String gid, boolean ignoreLocal, boolean useCache) {
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        if (TextUtils.isEmpty(gid) || app == null || !NetworkUtils.isNetworkAvailable(app)) {
            return false;
        }
        ContactDownloadService.start(app, Collections.singletonList(gid));
        return true;
    }
}
