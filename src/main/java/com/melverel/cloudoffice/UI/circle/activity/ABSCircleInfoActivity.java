package com.melverel.cloudoffice.UI.circle.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoView;

/**
 * Base for circle info screens, with shared access to the SessionCache singleton.
 */
public abstract class ABSCircleInfoActivity<Presenter extends MvpPresenter> extends MVPBaseActivity<Presenter> implements GroupInfoView {


    /**
     * Returns whatever SessionCache holds for the key; the caller must cast it and handle a
     * missing entry.
     */
    protected static Object loadFromCache(String key) {
        return SessionCache.getInstance().get(key);
    }

    protected static void removeFromCache(String key) {
        SessionCache.getInstance().remove(key);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
