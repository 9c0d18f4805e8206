package com.melverel.cloudoffice.UI.Task.event;

/**
 * Carries one boolean flag.
 */
public class BoolEvent
{
    public boolean flag;

    public BoolEvent(boolean value)
    {
        flag = value;
    }
}
