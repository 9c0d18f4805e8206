package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds mRecyclerView for IndustryListActivity; a missing or wrongly typed view throws at bind
 * time.
 */
public class IndustryListActivity_ViewBinding implements Unbinder
{
    private IndustryListActivity target;

    @UiThread
    public IndustryListActivity_ViewBinding( IndustryListActivity industryListActivity, View view )
    {
        MethodBeat.i( 75507 );
        this.target = industryListActivity;
        industryListActivity.mRecyclerView = Utils.findRequiredViewAsType( view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class );
        MethodBeat.o( 75507 );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MethodBeat.i( 75508 );
        IndustryListActivity industryListActivity = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if ( industryListActivity != null )
        {
            this.target = null;
            // Nulling the field releases the RecyclerView from the activity after unbind.
            industryListActivity.mRecyclerView = null;
            MethodBeat.o( 75508 );
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException( "Bindings already cleared." );
        MethodBeat.o( 75508 );
        throw illegalStateException;
    }
}
