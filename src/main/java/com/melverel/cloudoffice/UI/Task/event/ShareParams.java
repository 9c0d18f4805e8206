package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.List;

/**
 * formatted wraps each path in brackets, e.g. a and b give "[a][b]".
 */
public class ShareParams
{
    private List<String> paths;
    private String title;
    private String formatted;

    private int mode;
    private List<TopicTag> newsList;

    public ShareParams()
    {
    }

    /**
     * A null list throws on the loop, and a null item appends "null".
     */
    public ShareParams(List<String> list, String title)
    {
        MethodBeat.i(84089);
        paths = list;
        this.title = title;
        StringBuffer sb = new StringBuffer();
        for (String item : list)
        {
            sb.append("[");
            sb.append(item);
            sb.append("]");
        }
        formatted = sb.toString();
        MethodBeat.o(84089);
    }

    /**
     * Same as the two-argument form but also stores the mode; without it mode stays 0.
     */
    public ShareParams(List<String> list, String title, int type)
    {
        MethodBeat.i(84090);
        paths = list;
        this.title = title;
        mode = type;
        StringBuffer sb = new StringBuffer();
        for (String item : list)
        {
            sb.append("[");
            sb.append(item);
            sb.append("]");
        }
        formatted = sb.toString();
        MethodBeat.o(84090);
    }

    public List<TopicTag> getNewsList()
    {
        return newsList;
    }

    /**
     * newsList is set only here and stays null until then.
     */
    public void setNewsList(List<TopicTag> newsList)
    {
        this.newsList = newsList;
    }

    public List<String> getPaths()
    {
        return paths;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getFormatted()
    {
        return formatted;
    }

    public int getMode()
    {
        return mode;
    }
}
