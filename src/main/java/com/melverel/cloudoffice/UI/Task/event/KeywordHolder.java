package com.melverel.cloudoffice.UI.Task.event;

/**
 * Holds one keyword, set only through the constructor.
 */
public class KeywordHolder
{
    private String keyword;

    public String getKeyword()
    {
        return keyword;
    }

    public KeywordHolder(String keyword)
    {
        this.keyword = keyword;
    }
}
