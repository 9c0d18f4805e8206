/*
 * Stand-in for the old ButterKnife view finder (ButterKnife 7's butterknife.ButterKnife.Finder, moved to
 * butterknife.internal.Finder in ButterKnife 8), which no registry serves beside the ButterKnife 10 that
 * the app uses: the 10.x butterknife.ButterKnife cannot hold the nested Finder, so the old $$ViewInjector
 * classes import this one. VIEW finds in a View, ACTIVITY in an Activity, DIALOG in a Dialog;
 * findRequiredView throws when the id is missing, findOptionalView gives null.
 */
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum Finder {
    VIEW {
        @Override
        protected View findView(Object source, int id) {
            return ((View) source).findViewById(id);
        }

        @Override
        public Context getContext(Object source) {
            return ((View) source).getContext();
        }
    },
    ACTIVITY {
        @Override
        protected View findView(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }

        @Override
        public Context getContext(Object source) {
            return (Activity) source;
        }
    },
    DIALOG {
        @Override
        protected View findView(Object source, int id) {
            return ((Dialog) source).findViewById(id);
        }

        @Override
        public Context getContext(Object source) {
            return ((Dialog) source).getContext();
        }
    };

    protected abstract View findView(Object source, int id);

    public abstract Context getContext(Object source);

    /** The finder for a source object: a View, an Activity or a Dialog. */
    public static Finder of(Object source) {
        if (source instanceof Activity) {
            return ACTIVITY;
        }
        if (source instanceof Dialog) {
            return DIALOG;
        }
        return VIEW;
    }

    public View findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view == null) {
            String name = getContext(source).getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found. If this view is optional add '@Optional' annotation.");
        }
        return view;
    }

    public View findOptionalView(Object source, int id, String who) {
        return findView(source, id);
    }

    @SafeVarargs
    public static <T> T[] arrayOf(T... views) {
        return views;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... views) {
        return new ArrayList<>(Arrays.asList(views));
    }
}
