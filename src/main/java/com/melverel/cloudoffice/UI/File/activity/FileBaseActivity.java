package com.melverel.cloudoffice.UI.File.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;

/**
 * Base for the file activities; it declares that no presenter is needed, yet still supplies a
 * FilePresenter when one is asked for.
 */
public class FileBaseActivity extends MVPBaseActivity {

    @Override
    protected boolean needsPresenter() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }


    /**
     * Subclasses override this to supply their own presenter; createPresenter always routes
     * through it.
     */
    protected FilePresenter newPresenter() {
        MethodBeat.i(48315);
        FilePresenter presenter = new FilePresenter();
        MethodBeat.o(48315);
        return presenter;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(48316);
        FilePresenter newPresenter = newPresenter();
        MethodBeat.o(48316);
        return newPresenter;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
