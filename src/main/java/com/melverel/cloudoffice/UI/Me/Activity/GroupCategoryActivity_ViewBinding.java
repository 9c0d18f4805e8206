package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds position_list for GroupCategoryActivity; findRequiredViewAsType throws if the view is
 * missing or not a PinnedHeaderListView.
 */
public class GroupCategoryActivity_ViewBinding implements Unbinder
{
    private GroupCategoryActivity target;

    @UiThread
    public GroupCategoryActivity_ViewBinding( GroupCategoryActivity groupCategoryActivity, View view )
    {
        MethodBeat.i( 76259 );
        this.target = groupCategoryActivity;
        groupCategoryActivity.position_list = Utils.findRequiredViewAsType( view, R.id.position_list, "field 'position_list'", PinnedHeaderListView.class );
        MethodBeat.o( 76259 );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MethodBeat.i( 76260 );
        GroupCategoryActivity groupCategoryActivity = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if ( groupCategoryActivity != null )
        {
            this.target = null;
            // Nulling the field releases the list view from the activity after unbind.
            groupCategoryActivity.position_list = null;
            MethodBeat.o( 76260 );
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException( "Bindings already cleared." );
        MethodBeat.o( 76260 );
        throw illegalStateException;
    }
}
