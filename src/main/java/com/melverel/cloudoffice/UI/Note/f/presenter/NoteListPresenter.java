package com.melverel.cloudoffice.UI.Note.f.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Note.f.contract.NoteContract;
import com.melverel.cloudoffice.UI.Note.f.repository.NoteRepository;

import java.lang.ref.WeakReference;

/**
 * Holds its NotePresenter only weakly, so this object does not keep that presenter alive.
 */
public class NoteListPresenter extends RxPresenter implements NoteContract.NoteView {

    private final NoteRepository repository;

    private WeakReference<NoteContract.NotePresenter> viewRef;

    /**
     * The repository must not be null; the presenter is stored through setView.
     */
    public NoteListPresenter(NoteContract.NotePresenter presenter, @NonNull NoteRepository repository){
        super();
        MethodBeat.i(34729);
        this.repository = repository;
        setView(presenter);
        MethodBeat.o(34729);
    }

    /**
     * Replaces any earlier reference; the previous presenter is no longer reachable from here.
     */
    public void setView(NoteContract.NotePresenter presenter){
        MethodBeat.i(34730);
        viewRef = new WeakReference<>(presenter);
        MethodBeat.o(34730);
    }
}
