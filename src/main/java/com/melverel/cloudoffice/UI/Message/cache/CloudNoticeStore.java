package com.melverel.cloudoffice.UI.Message.cache;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;

import java.util.List;

/**
 * Per-account cache of the cloud notice; at most one notice row is kept for the current user.
 */
public class CloudNoticeStore {
    private CloudNoticeStore() {

    }

    public static CloudNoticeStore getInstance() {
        MethodBeat.i(61654);
        CloudNoticeStore instance = InstanceHolder.instance;
        MethodBeat.o(61654);
        return instance;
    }

    public synchronized void deleteCurrentNotice() {
        MethodBeat.i(61655);
        try {
            // Removes only the current account's notice rows; other accounts' cached notices stay.
            if (new Select().from(CloudNotice.class).where("account_id = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).exists()) {
                new Delete().from(CloudNotice.class).where("account_id = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61655);
    }

    public synchronized long saveNotice(CloudNotice notice) {
        MethodBeat.i(61656);
        try {
            // Clearing the account's old notice first keeps at most one notice per account.
            if (new Select().from(CloudNotice.class).where("account_id = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).exists()) {
                new Delete().from(CloudNotice.class).where("account_id = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).execute();
            }
            // Clearing the id makes save() insert a new row instead of updating whichever row the
            // object came from.
            notice.setId(null);
            notice.setAccountId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
            notice.save();
            // A null unread list saves the notice with no items; each item is linked to the
            // freshly saved notice so getNotice can find it by cloud_notice.
            if (notice.getUnreadItems() != null) {
                for (UnreadNoticeItem item : notice.getUnreadItems()) {
                    item.setId(null);
                    item.notice = notice;
                    item.save();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61656);
        // Always returns -1, whether the save succeeded or failed.
        return -1;
    }

    /**
     * Returns null when the account has no notice or a query throws; unread items are attached
     * only when some exist, otherwise the notice keeps whatever list it was loaded with.
     */
    public synchronized CloudNotice getNotice() {
        MethodBeat.i(61657);
        try {
            if (new Select().from(CloudNotice.class).where("account_id = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).exists()) {
                CloudNotice notice = new Select().from(CloudNotice.class).where("account_id = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).executeSingle();
                if (notice != null) {
                    if (new Select().from(UnreadNoticeItem.class).where("cloud_notice = ? ", notice.getId()).exists()) {
                        List<UnreadNoticeItem> unreadItems = new Select().from(UnreadNoticeItem.class).where("cloud_notice = ? ", notice.getId()).execute();
                        notice.setUnreadItems(unreadItems);
                    }
                    MethodBeat.o(61657);
                    return notice;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61657);
        return null;
    }


    private static class InstanceHolder {
        private static CloudNoticeStore instance;

        static {
            MethodBeat.i(61687);
            instance = new CloudNoticeStore();
            MethodBeat.o(61687);
        }
    }
}
