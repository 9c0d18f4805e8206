package com.melverel.cloudoffice.UI.recruit.event;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;

/**
 * Tells the resume lists that a resume was reloaded after a change on its detail screen.
 */
public class ResumeRefreshHelper {

    private ResumeRefreshHelper() {
    }

    /**
     * Nothing is posted for a resume that failed to load (null).
     */
    public static void notifyChanged(Resume resume) {
        if (resume != null) {
            ResumeChangedEvent.post();
        }
    }
}
