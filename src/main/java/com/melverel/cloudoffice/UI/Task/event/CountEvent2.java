package com.melverel.cloudoffice.UI.Task.event;

public class CountEvent2
{
    private int count;

    public int getCount()
    {
        return count;
    }

    public CountEvent2(int count)
    {
        this.count = count;
    }
}
