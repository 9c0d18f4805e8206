package com.amap.api.services.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

public class PreferenceHelper
{
    private String prefsName;

    /**
     * A name made only of digits, or an empty one because isDigitsOnly("") is true, is replaced by
     * "SPUtil" before formatting.
     */
    public PreferenceHelper( String name )
    {
        MethodBeat.i( 8258 );
        String resolvedName = name;
        if ( TextUtils.isDigitsOnly( name ) )
            resolvedName = "SPUtil";
        this.prefsName = NameFormatter.format( resolvedName );
        MethodBeat.o( 8258 );
    }

    public void putBoolean( Context context, String key, boolean value )
    {
        MethodBeat.i( 8259 );
        // Write failures are silently ignored; the value is simply not stored.
        try
        {
            SharedPreferences.Editor editor = context.getSharedPreferences( this.prefsName, 0 ).edit();
            editor.putBoolean( key, value );
            this.applyOrCommit( editor );
        }
        catch ( Throwable e )
        {
        }
        MethodBeat.o( 8259 );
    }

    private void applyOrCommit( SharedPreferences.Editor editor )
    {
        MethodBeat.i( 8260 );
        if ( editor == null )
        {
            MethodBeat.o( 8260 );
            return;
        }
        // apply, available from API 9, writes asynchronously; commit is the blocking fallback on
        // older platforms.
        if ( Build.VERSION.SDK_INT >= 9 )
        {
            editor.apply();
            MethodBeat.o( 8260 );
            return;
        }
        editor.commit();
        MethodBeat.o( 8260 );
    }

    /**
     * Returns defaultValue when context is null or reading fails.
     */
    public boolean getBoolean( Context context, String key, boolean defaultValue )
    {
        MethodBeat.i( 8261 );
        if ( context == null )
        {
            MethodBeat.o( 8261 );
            return defaultValue;
        }
        try
        {
            defaultValue = context.getSharedPreferences( this.prefsName, 0 ).getBoolean( key, defaultValue );
        }
        catch ( Throwable e )
        {
        }
        MethodBeat.o( 8261 );
        return defaultValue;
    }
}
