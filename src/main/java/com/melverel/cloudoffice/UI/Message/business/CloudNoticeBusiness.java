package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取云通知business
 */
public class CloudNoticeBusiness extends ValuePresenter {

    public CloudNoticeBusiness(Context context) {
        super(context);
    }

    @Override
    protected Object checkViewAttached() {
        MethodBeat.i(57342);
        UnreadNoticeResponse response = prepareRequest();
        MethodBeat.o(57342);
        return response;
    }

    /**
     * Reads the cached notice without any network call.
     */
    protected UnreadNoticeResponse prepareRequest() {
        MethodBeat.i(57341);
        CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
        // A null notice, null item list or empty item list is replaced by a default notice with
        // zero unread.
        if (notice == null || notice.getUnreadItems() == null || notice.getUnreadItems().size() == 0) {
            notice = new CloudNotice();
            notice.setTotalUnread(0);
            // The current type is set to the id of the first default item.
            notice.setCurType("N801001");

            // Four default items are built in a fixed order; this order is the order the list
            // shows.
            List<UnreadNoticeItem> list = new ArrayList<UnreadNoticeItem>();
            UnreadNoticeItem item = new UnreadNoticeItem();
            item.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cya));
            item.setNid("N801001");
            list.add(item);

            item = new UnreadNoticeItem();
            item.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.zg));
            item.setNid("N801008");
            list.add(item);

            item = new UnreadNoticeItem();
            item.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.btt));
            item.setNid("N801011");
            list.add(item);

            item = new UnreadNoticeItem();
            item.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cxk));
            item.setNid("N801003");
            list.add(item);
            notice.setUnreadItems(list);
        }
        // The response wraps either the cached notice or the default one and is never null.
        UnreadNoticeResponse response = new UnreadNoticeResponse();
        response.setNotice(notice);
        MethodBeat.o(57341);
        return response;
    }

}
