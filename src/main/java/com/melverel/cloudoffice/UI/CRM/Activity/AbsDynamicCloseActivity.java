package com.melverel.cloudoffice.UI.CRM.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

import java.util.Iterator;

/**
 * Counts open screens in a static openCount shared by every subclass. The close button shows from
 * the second counted screen on. close() finishes every such screen except the one flagged
 * isFirstOpen.
 */
public class AbsDynamicCloseActivity extends BaseActivity {
    /**
     * Only instances whose isCounted() is true change this. releaseOpen never takes it below 0.
     */
    protected static int openCount;
    @BindView(R.id.title_divider)
    @Nullable
    View divider;
    @BindView(R.id.toolbar_close)
    @Nullable
    protected TextView toolbar_close;
    private boolean mReleased = false;
    protected boolean isFirstOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(50771);
        super.onCreate(savedInstanceState);
        if (isCounted()) {
            openCount++;
            // Example: opening A then B gives A count 1 (isFirstOpen true) and B count 2
            // (isFirstOpen false).
            isFirstOpen = openCount == 1;
            // Both views are optional bindings. Layouts without them skip the visibility change.
            if (toolbar_close != null && divider != null) {
                if (openCount >= 2) {
                    divider.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.GONE);
                }
            }
        }
        MethodBeat.o(50771);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @OnClick({R.id.toolbar_close})
    @Optional
    public void close() {
        MethodBeat.i(50772);
        finishDynamicActivities();
        MethodBeat.o(50772);
    }

    /**
     * Also finishes the CRM search screens below, whether or not they are counted. Each finished
     * entry is removed through the iterator before finish() is called.
     */
    protected void finishDynamicActivities() {
        MethodBeat.i(50773);
        Iterator<Activity> iterable = AppManager.getInstance().getActivityIterator();
        Activity activity;
        while (iterable.hasNext()) {
            activity = iterable.next();
            if (activity == null) {
                continue;
            }
            if (activity instanceof AbsDynamicCloseActivity) {
                if (!((AbsDynamicCloseActivity) activity).isFirstOpen) {
                    iterable.remove();
                    activity.finish();
                }
                continue;
            }
            if (activity instanceof CRMSearchActivity || activity instanceof CRMDynamicSearchContactActivity || activity instanceof CRMSearchActivityV2) {
                iterable.remove();
                activity.finish();
            }
        }
        MethodBeat.o(50773);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(50774);
        releaseOpen();
        super.onDestroy();
        MethodBeat.o(50774);
    }

    @Override
    public void finish() {
        // Both finish() and onDestroy() release. mReleased limits the decrement to once per
        // instance.
        MethodBeat.i(50775);
        super.finish();
        releaseOpen();
        MethodBeat.o(50775);
    }

    protected void releaseOpen() {
        MethodBeat.i(50776);
        if (mReleased) {
            MethodBeat.o(50776);
            return;
        }
        // Uncounted screens, or a count already at 0, leave mReleased false and the count
        // unchanged.
        if (isCounted() && openCount > 0) {
            openCount--;
            mReleased = true;
        }
        MethodBeat.o(50776);
    }

    /**
     * Return false to stay out of openCount and skip the close-button visibility logic.
     */
    public boolean isCounted() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        com.tencent.matrix.trace.core.MethodBeat.at(this, hasFocus);
    }
}
