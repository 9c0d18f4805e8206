package com.melverel.cloudoffice.UI.Note.f.repository.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.Note.f.repository.NoteRepository;

/**
 * Note source backed by the given Context; it declares no operations of its own.
 */
public class RemoteNoteRepository implements NoteRepository{

    private final Context context;

    public RemoteNoteRepository(Context context){
        this.context = context;
    }
}
