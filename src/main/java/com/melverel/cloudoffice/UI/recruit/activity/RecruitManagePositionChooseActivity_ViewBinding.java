package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the four views the position chooser uses; unbind() clears them and may be called only
 * once.
 */
public class RecruitManagePositionChooseActivity_ViewBinding implements Unbinder {

    private RecruitManagePositionChooseActivity target;

    @UiThread
    public RecruitManagePositionChooseActivity_ViewBinding(RecruitManagePositionChooseActivity recruitManagePositionChooseActivity, View view) {
        MethodBeat.i(38553);
        this.target = recruitManagePositionChooseActivity;
        // Lookups throw if an id is missing or the view has another type, so layout mistakes show
        // at bind time.
        recruitManagePositionChooseActivity.mLeftList = Utils.findRequiredViewAsType(view, R.id.list_left, "field 'mLeftList'", ListViewExtensionFooter.class);
        recruitManagePositionChooseActivity.mRightList = Utils.findRequiredViewAsType(view, R.id.list_right, "field 'mRightList'", ListViewExtensionFooter.class);
        recruitManagePositionChooseActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        recruitManagePositionChooseActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        MethodBeat.o(38553);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(38554);
        RecruitManagePositionChooseActivity recruitManagePositionChooseActivity = this.target;
        // A null target means the bindings were already cleared; calling unbind() again throws
        // IllegalStateException.
        if (recruitManagePositionChooseActivity != null) {
            this.target = null;
            recruitManagePositionChooseActivity.mLeftList = null;
            recruitManagePositionChooseActivity.mRightList = null;
            recruitManagePositionChooseActivity.emptyView = null;
            recruitManagePositionChooseActivity.mRecyclerView = null;
            MethodBeat.o(38554);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(38554);
        throw illegalStateException;
    }
}
