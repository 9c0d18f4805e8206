package com.melverel.cloudoffice.UI.Note.f.repository.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.Note.f.repository.NoteRepository;

/**
 * Note source backed by the given Context.
 */
public class LocalNoteRepository implements NoteRepository{

    private final Context context;

    public LocalNoteRepository(Context context){
        this.context = context;
    }
}
