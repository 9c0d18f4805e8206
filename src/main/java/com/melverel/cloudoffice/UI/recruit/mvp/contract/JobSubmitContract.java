package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import android.content.Context;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IndexInfo;

/**
 * Contract for submitting an application and loading its index info.
 */
@SuppressWarnings("ALL")
public interface JobSubmitContract {

    /**
     * Besides Destroyable, the view side declares the submit and load actions itself.
     */
    interface JobSubmitView extends Destroyable {

        //提交
        void forwardResume(String contactName, String resumeId, String referrerTo, String referrerFrom, String recodeId, String message, String msg, String userId, int type);
        //载入
        rx.Observable<IndexInfo> sendJobChat(String contactId, String contactGid, String toContactId, String contactType, int jobId);
    }

    /**
     * Brackets a submit with onSubmitStart and onSubmitFinish and supplies the Context it needs.
     */
    interface JobSubmitViewContract {

        void closePage();

        void hideLoading();

        Context getContext();
    }
}
