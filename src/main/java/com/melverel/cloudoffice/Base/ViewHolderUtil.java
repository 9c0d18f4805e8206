package com.melverel.cloudoffice.Base;

import android.view.View;

/**
 * Finds a row's child views through the cache that SectionAdapter keeps in the row's tag.
 */
public class ViewHolderUtil {

    public static class ViewHolderFinder {

        public static <T extends View> T findViewCached(View parent, int viewId) {
            return SectionAdapter.ViewHolderFinder.findViewCached(parent, viewId);
        }
    }
}
