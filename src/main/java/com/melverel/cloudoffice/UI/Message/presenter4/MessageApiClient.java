package com.melverel.cloudoffice.UI.Message.presenter4;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.UploadHandlerBase;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.business.ContactHideRequest;
import com.melverel.cloudoffice.UI.Message.business.ContactSettingBusiness;
import com.melverel.cloudoffice.UI.Message.business.HideRecentContactBusiness;
import com.melverel.cloudoffice.UI.Message.business.InviteNoticeClearTask;
import com.melverel.cloudoffice.UI.Message.business.ReadStatusRequest;
import com.melverel.cloudoffice.UI.Message.business.ScheduleCountBusiness;
import com.melverel.cloudoffice.UI.Message.business.UnreadInviteNoticeTask;
import com.melverel.cloudoffice.UI.Message.model.CountBadgeResponse;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Thin client that builds request parameters and fires one business request per call; results are
 * handled inside each request class.
 */
public class MessageApiClient extends UploadHandlerBase {

    public interface MembersCallback {
        void onMembersLoaded(CountBadgeResponse result);
    }

    public MessageApiClient(Context context) {
        super(context);
    }

    /**
     * The role parameter is added only for type 1, yet type is always passed to the request via
     * setType.
     */
    public void setContactStatus(String contactId, int status, int type) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.putInt("status", status);
        if (type == 1) {
            params.putInt("role", type);
        }
        ContactHideRequest businesRunnable = new ContactHideRequest(params, context);
        businesRunnable.setStatus(status);
        businesRunnable.toTestDomain(contactId);
        businesRunnable.setType(type);
        businesRunnable.executeRequest(HttpMethod.Post);
    }

    public void setContactOnline(String contactId, boolean status) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        // The flag is inverted on the wire: true sends "0" and false sends "1".
        params.put("status", status ? "0" : "1");
        ContactSettingBusiness business = new ContactSettingBusiness(params, context, status, contactId);
        business.executeRequest(HttpMethod.Post);
    }

    public void setTopicVoice(String tid, boolean status) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        // Here true sends "1" and false sends "0".
        params.put("voice", status ? "1" : "0");
        ReadStatusRequest request = new ReadStatusRequest(params, context, status);
        request.executeRequest(HttpMethod.Post);
    }

    public void setContactFlag(String contactId, boolean status, boolean isTop) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        // Only status goes into the parameters; isTop is given to the request object alone.
        params.put("status", status ? "1" : "0");
        HideRecentContactBusiness business = new HideRecentContactBusiness(params, context, isTop);
        business.executeRequest(HttpMethod.Post);
    }

    public void loadContacts() {
        UnreadInviteNoticeTask task = new UnreadInviteNoticeTask(context, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        task.executeRequest(HttpMethod.Get);
    }

    public void loadGroups() {
        InviteNoticeClearTask task = new InviteNoticeClearTask(context, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        task.executeRequest(HttpMethod.Get);
    }

    public void loadMembers(MembersCallback callback) {
        ScheduleCountBusiness business = new ScheduleCountBusiness(context, AccountUtil.getSessionUid());
        // The result is forwarded to the callback, and a null callback simply drops it.
        business.setCallback(result -> notifyResult(callback, result));
        business.executeRequest(HttpMethod.Get);

    }

    private static void notifyResult(MembersCallback callback, CountBadgeResponse result) {
        if (callback != null) {
            callback.onMembersLoaded(result);
        }
    }

}
