package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

public class MoveFilesFragment$$ViewInjector {
    /**
     * Binds the base fragment's views first, then this fragment's. Both views are required, so a
     * layout missing either id fails here.
     */
    public static void inject(Finder finder, final MoveFilesFragment target, Object source) {
        AbsFileFragment$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_current_dir, "field 'currentDir'");
        target.currentDir = (TextView) view;
        view = finder.findRequiredView(source, R.id.move_files, "field 'move' and method 'onBottomClick'");
        target.move = (TextView) view;
        // Routes the move button's clicks to onBottomClick, which checks for the same id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onBottomClick(view);
                    }
                });
    }

    /**
     * Clears the view references so the fragment holds no views after they are destroyed.
     */
    public static void reset(MoveFilesFragment target) {
        AbsFileFragment$$ViewInjector.reset(target);
        target.currentDir = null;
        target.move = null;
    }
}
