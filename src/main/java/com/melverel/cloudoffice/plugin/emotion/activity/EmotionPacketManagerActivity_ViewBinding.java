package com.melverel.cloudoffice.plugin.emotion.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

/**
 * Binds dragListView from the layout view with id dragEmotionListview. The lookup is required, so
 * a missing view fails at bind time.
 */
public class EmotionPacketManagerActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private EmotionPacketManagerActivity target;

    @UiThread
    public EmotionPacketManagerActivity_ViewBinding(EmotionPacketManagerActivity target, View source) {
        super(target, source);
        MethodBeat.i(91249);
        this.target = target;
        target.dragListView = Utils.findRequiredViewAsType(source, R.id.dragEmotionListview, "field 'dragListView'", DragSortListView.class);
        MethodBeat.o(91249);
    }

    @Override
    public void unbind() {
        MethodBeat.i(91250);
        EmotionPacketManagerActivity target = this.target;
        // Calling unbind a second time throws, because the target was cleared on the first call.
        if (target == null) {
            final IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(91250);
            throw illegalStateException;
        }
        // The target reference is cleared before the field is nulled, so the binding no longer
        // holds the activity.
        this.target = null;
        target.dragListView = null;
        super.unbind();
        MethodBeat.o(91250);
    }
}
