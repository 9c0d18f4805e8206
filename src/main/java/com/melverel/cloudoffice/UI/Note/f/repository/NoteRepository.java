package com.melverel.cloudoffice.UI.Note.f.repository;

/**
 * Marker type shared by the local, remote and composite note sources; it declares no operations.
 */
public interface NoteRepository {

}
