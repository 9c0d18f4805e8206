package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the four font-size buttons of FontSizeSwitchActivity to its single onFontSwitchClick
 * handler; the activity tells the buttons apart by the clicked view.
 */
public class FontSizeSwitchActivity_ViewBinding implements Unbinder
{
    private FontSizeSwitchActivity target;
    private View btnSmall;
    private View btnStand;
    private View btnBig;
    private View btnHuge;

    @UiThread
    public FontSizeSwitchActivity_ViewBinding( final FontSizeSwitchActivity activity, View view )
    {
        MethodBeat.i( 75374 );
        this.target = activity;
        // findRequiredView throws if the id is absent from the inflated layout, so each of the
        // four button ids must exist there.
        View small = Utils.findRequiredView( view, R.id.btn_small, "method 'onFontSwitchClick'" );
        this.btnSmall = small;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
        // switches the size only once.
        small.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View view )
            {
                // The MethodBeat i/o pairs bracket each method with a numeric id and must stay
                // matched on every exit path, including throws.
                MethodBeat.i( 75524 );
                activity.onFontSwitchClick( view );
                MethodBeat.o( 75524 );
            }
        } );
        View stand = Utils.findRequiredView( view, R.id.btn_stand, "method 'onFontSwitchClick'" );
        this.btnStand = stand;
        stand.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View view )
            {
                MethodBeat.i( 75253 );
                activity.onFontSwitchClick( view );
                MethodBeat.o( 75253 );
            }
        } );
        View big = Utils.findRequiredView( view, R.id.btn_big, "method 'onFontSwitchClick'" );
        this.btnBig = big;
        big.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View view )
            {
                MethodBeat.i( 75674 );
                activity.onFontSwitchClick( view );
                MethodBeat.o( 75674 );
            }
        } );
        View huge = Utils.findRequiredView( view, R.id.btn_huge, "method 'onFontSwitchClick'" );
        this.btnHuge = huge;
        huge.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View view )
            {
                MethodBeat.i( 75031 );
                activity.onFontSwitchClick( view );
                MethodBeat.o( 75031 );
            }
        } );
        MethodBeat.o( 75374 );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MethodBeat.i( 75375 );
        // A second unbind finds target already null and throws instead of clearing listeners
        // twice.
        if ( this.target != null )
        {
            this.target = null;
            // Clearing each listener drops the anonymous class's hold on the activity, so the
            // views no longer keep it reachable.
            this.btnSmall.setOnClickListener( null );
            this.btnSmall = null;
            this.btnStand.setOnClickListener( null );
            this.btnStand = null;
            this.btnBig.setOnClickListener( null );
            this.btnBig = null;
            this.btnHuge.setOnClickListener( null );
            this.btnHuge = null;
            MethodBeat.o( 75375 );
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException( "Bindings already cleared." );
        MethodBeat.o( 75375 );
        throw illegalStateException;
    }
}
