package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.builder2.BuildException;
import com.melverel.cloudoffice.UI.Message.builder2.ExistingMessageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeDetailRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobSubmitContract.JobSubmitView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobSubmitContract.JobSubmitViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IndexInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.MessageMeta;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 转发简历
 */
public class RecruitForwardPresenter implements JobSubmitView {

    private String sessionKey;
    private JobSubmitViewContract view;

    public RecruitForwardPresenter(@NonNull JobSubmitViewContract view, String key) {
        this.view = view;
        this.sessionKey = key;
    }

    @Override
    public void destroy() {

    }

    @Override
    public Observable<IndexInfo> sendJobChat(String contactId, String contactGid, String toContactId, String contactType, int jobId) {
        // The contactType argument is sent as "mids" and jobId as "job_chat".
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("contact_gid", contactGid);
        params.put("to_contact_id", toContactId);
        params.put("mids", contactType);
        params.putInt("job_chat", jobId);
        ResumeDetailRequest http = new ResumeDetailRequest(params, this.view.getContext());
        // The request host is resolved from the session key given at construction.
        http.resolveHost(this.sessionKey);
        // The request is returned cold, and the caller chooses the schedulers and subscribes.
        return http.asObservable();
    }

    @Override
    public void forwardResume(String contactName, String resumeId, String referrerTo, String referrerFrom, String recodeId, String message, String msg, String userId, int type) {
        try {
            //区分是聊天记录的转发与创建消息
            String firstSub;
            // An empty record id means a new message with an empty subject; otherwise the subject
            // names the current contact and contactName as a chat record.
            if (TextUtils.isEmpty(recodeId)) {
                firstSub = "";
            } else {
                firstSub = AccountUtil.getCurrentContact().getUserName() + "和" + contactName + "的聊天记录";
            }

            //构建消息对象
            MessageCard pCard = new MessageCard();
            pCard.setSubject(firstSub);
            pCard.setFMidSource(userId);
            // Card type 10 with the key "referrer_message" marks the card as a resume referral.
            pCard.setCardType(10);
            pCard.setCardKey("referrer_message");
            pCard.setSourceFMid(recodeId);
            // msg is stored as the card URL and message as its avatar.
            pCard.setUrl(msg);
            pCard.setAvatar(message);

            pCard.setName(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            ExistingMessageBuilder s = new ExistingMessageBuilder(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), referrerTo);
            // The built message card becomes the base reply params, and the resume fields are then
            // added to them.
            RequestParams params = MessageUtils.buildReplyParams(s.build(pCard), false);
            params.put("resume_id", resumeId);
            params.put("referrer_to", referrerTo);
            params.put("referrer_from", referrerFrom);
            params.putInt("resume_type", type);
            ResumeListRequest request = new ResumeListRequest(params, view.getContext());
            request.resolveHost(this.sessionKey);
            Observable<MessageMeta> obReplyMessage = request.asObservable();

            //异步处理请求
            obReplyMessage.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(meta -> {
                        // On success the view is closed after the toast; on a failed state the
                        // server message is shown and the view stays open.
                        if (meta.isState()) {
                            ToastUtils.showWithType(view.getContext(), "转发成功", 1);
                            if (!TextUtils.isEmpty(msg)) {

                            } else {

                            }
                            view.hideLoading();
                            view.closePage();
                        } else {
                            ToastUtils.showWithType(view.getContext(), meta.getMessage(), 2);
                            view.hideLoading();
                        }
                    }, throwable -> {
                        // Transport errors show a fixed message and hide loading, but the view is
                        // not closed.
                        ToastUtils.show(view.getContext(), "转发异常");
                        view.hideLoading();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
