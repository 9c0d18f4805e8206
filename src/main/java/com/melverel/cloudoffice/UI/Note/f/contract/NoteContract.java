package com.melverel.cloudoffice.UI.Note.f.contract;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.Callback;

/**
 * 笔记契约
 */

public interface NoteContract {
    interface NotePresenter extends Callback<NoteView>{

    }

    interface NoteView extends Destroyable{

    }

    /**
     * Forwards setPresenter to the held presenter; while that field is null the call does nothing.
     */
    abstract class AbsNotePresenter implements NotePresenter{

        private NotePresenter presenter;

        @Override
        public void setPresenter(NoteView view) {
            if (presenter != null){
                presenter.setPresenter(view);
            }
        }
    }
}
