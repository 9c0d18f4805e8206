package com.melverel.cloudoffice.UI.Note.f.repository;

import androidx.annotation.NonNull;

/**
 * Combines a local and a remote note source; only the remote one is required to be non-null.
 */
public class CompositeNoteRepository implements NoteRepository{

    private final NoteRepository localSource;
    private final NoteRepository remoteSource;

    public CompositeNoteRepository(NoteRepository localSource, @NonNull NoteRepository remoteSource){
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }
}
