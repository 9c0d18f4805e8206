package com.melverel.cloudoffice.UI.Task.event;

/**
 * Has no fields; only its type carries meaning.
 */
public class SyncEvent2
{
}
