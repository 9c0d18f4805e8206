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
        void submit(String content, String email, String tid, String name, String mobile, String certType, String certNum, String category, int hideCertNum);
        //载入
        rx.Observable<IndexInfo> loadIndex(String content, String email, String tid, String name, int hideCertNum);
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
