package com.melverel.cloudoffice.UI.Task.event;

/**
 * previous is never changed from -1; position is -1 only when passed as -1.
 */
public class PositionHolder
{
    private int position = -1;

    private int previous = -1;

    public int getPosition()
    {
        return position;
    }

    public PositionHolder(int position)
    {
        this.position = position;
    }
}
