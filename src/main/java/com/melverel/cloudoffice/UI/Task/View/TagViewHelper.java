package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;

import java.util.List;

/**
 * Tag chip rows of the task and calendar searches: a host that shows removable tag chips and
 * accepts new tags listens through TagChangeListener.
 */
public class TagViewHelper {

    public interface TagChangeListener {
        /**
         * A chip was removed from tagGroup; deleteView is the chip's view, tagView its tag data.
         */
        void onTagRemoved(View tagGroup, View deleteView, Object tagView, String tagString, boolean isLongClick);

        /**
         * addTag was picked (under parentTag, when it has one); tags is the whole list picked so far.
         */
        void onTagAdded(List<String> tags, String addTag, String parentTag);
    }
}
