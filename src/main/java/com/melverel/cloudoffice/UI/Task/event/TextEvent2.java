package com.melverel.cloudoffice.UI.Task.event;

/**
 * Carries one text string, possibly null.
 */
public class TextEvent2
{
    public String text;

    public TextEvent2(String text)
    {
        this.text = text;
    }
}
