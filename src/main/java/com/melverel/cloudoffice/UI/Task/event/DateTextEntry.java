package com.melverel.cloudoffice.UI.Task.event;

import java.util.Date;

/**
 * tag is never assigned here, so getTag returns null unless it is set within the package.
 */
public class DateTextEntry
{
    String tag;
    Date date;
    String text;
    String remark;

    public DateTextEntry(Date date, String text)
    {
        this.date = date;
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public Date getDate()
    {
        return date;
    }

    public String getTag()
    {
        return tag;
    }

    public String getRemark()
    {
        return remark;
    }
}
