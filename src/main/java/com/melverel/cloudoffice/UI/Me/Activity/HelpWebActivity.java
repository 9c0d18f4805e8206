package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

/**
 * Web browser screen for help pages; nested help pages open as new instances of this same
 * activity.
 */
public class HelpWebActivity extends WebBrowserActivity
{
    public static void start( @NonNull Context context, @NonNull String url, String title, boolean showMore, String gid )
    {
        MethodBeat.i( 75685 );
        Intent intent = new Intent( context, HelpWebActivity.class );
        intent.putExtra( "url", url );
        intent.putExtra( "title", title );
        intent.putExtra( "show_more", showMore );
        intent.putExtra( "gid", gid );
        // The current theme is passed along so the opened page matches the caller's style.
        intent.putExtra( "theme", ThemeHelper.getEffectiveStyle( context ) );
        context.startActivity( intent );
        MethodBeat.o( 75685 );
    }

    @Override
    public void onCreate( Bundle bundle )
    {
        MethodBeat.i( 75686 );
        super.onCreate( bundle );
        // The close button only shows when more than one HelpWebActivity is open, so a stack of
        // help pages can be dismissed at once.
        this.showTitleClose = AppManager.getInstance().countActivities( HelpWebActivity.class ) > 1;
        MethodBeat.o( 75686 );
    }

    @Override
    public void onDestroy()
    {
        MethodBeat.i( 75687 );
        super.onDestroy();
        MethodBeat.o( 75687 );
    }

    @Nullable
    protected boolean handleUrlLoading( WebView webView, String url )
    {
        MethodBeat.i( 75688 );
        CalendarUtils.reportEvent( "", " url " + url );
        this.currentUrl = url;
        // This one URL opens a new HelpWebActivity with show_more set, keeping the current group
        // id, instead of loading in place.
        if ( url.equals( "http://help.example/support" ) )
        {
            start( this, url, "", true, this.mGroupId );
        }
        else if ( !WebUtils.dispatchUrl( this, url ) )
        {
            webView.loadUrl( url );
        }
        MethodBeat.o( 75688 );
        return true;
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus )
    {
        super.onWindowFocusChanged( hasFocus );
        MethodBeat.at( this, hasFocus );
    }
}
