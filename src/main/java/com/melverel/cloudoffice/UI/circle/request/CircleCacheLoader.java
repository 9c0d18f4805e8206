package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.circle.result.CircleCacheResult;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.circle.utils.JobParamStore;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

/**
 * @Class: CircleCacheLoader*
 * @Description: 缓存信息加载*
 *******************************
 */
public class CircleCacheLoader extends AsyncPresenter<CircleCacheResult> {
    public CircleCacheLoader(Context context) {
        super(context);
    }

    @Override
    protected CircleCacheResult checkViewAttached() {
        return readCachedDetail();
    }

    /**
     * Reads the detail saved by CircleDetailLoader for the current language. A result is always
     * returned.
     */
    protected CircleCacheResult readCachedDetail() {
        CircleCacheResult circleCacheResult = null;
        LocaleManager man = LocaleManager.getInstance(context);
        String loaddata = JobParamStore.loadParams(man.getLanguageCode());
        circleCacheResult = new CircleCacheResult();
        // If there is no cached data, the result keeps its default state. State is only set to
        // true when the cached text parses.
        if (loaddata != null) {
            try {
                ResumeOptions rr = new ResumeOptions(loaddata);
                circleCacheResult.setState(true);
                circleCacheResult.setData(rr);
            } catch (Exception e) {
                circleCacheResult.setState(false);

            }

        }
        return circleCacheResult;
    }
}
