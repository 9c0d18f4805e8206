package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

public class AbsChoiceFileFragment$$ViewInjector
{
    public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.file.AbsChoiceFileFragment target, Object source)
    {
        // Parent views are bound first; both views here are optional, so the fields may be null.
        AbsFileFragment$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findOptionalView(source, R.id.floating_menu_button, "field 'floatingActionButton'");
        target.floatingActionButton = (com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu) view;
        view = finder.findOptionalView(source, R.id.bottom, "field 'bottom'");
        target.bottom = view;
    }

    public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.file.AbsChoiceFileFragment target)
    {
        // Clears the view references along with the parent's.
        AbsFileFragment$$ViewInjector.reset(target);
        target.floatingActionButton = null;
        target.bottom = null;
    }
}
