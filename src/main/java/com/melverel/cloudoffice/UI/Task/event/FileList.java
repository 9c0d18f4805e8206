package com.melverel.cloudoffice.UI.Task.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the raw names, their parsed display names and paired FileItems at matching indexes.
 */
public class FileList implements Serializable
{
    private int index;
    private List<String> names;
    private List<String> displayNames;
    private List<FileItem> items;

    public FileList()
    {
        MethodBeat.i(84102);
        displayNames = new ArrayList<>();
        items = new ArrayList<>();
        MethodBeat.o(84102);
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public List<String> getNames()
    {
        return names;
    }

    /**
     * A null list keeps the old display names and items; the early return leaves them untouched.
     */
    public void setNames(List<String> names)
    {
        MethodBeat.i(84103);
        this.names = names;
        if (this.names == null)
        {
            MethodBeat.o(84103);
            return;
        }
        // Each call appends to displayNames and items and never clears them, so setting names
        // twice doubles the entries.
        int count = this.names.size();
        for (int i = 0; i < count; i++)
        {
            String item = this.names.get(i);
            String name = UrlUtils.getUrlParam(item);
            // An empty or null URL parameter becomes "", so every raw name still gets a display
            // entry at the same index.
            if (TextUtils.isEmpty(name))
            {
                name = "";
            }
            displayNames.add(i, name);
            FileItem fileItem = new FileItem(item, name);
            items.add(fileItem);
        }
        MethodBeat.o(84103);
    }

    public List<FileItem> getItems()
    {
        return items;
    }

    public static class FileItem implements Serializable
    {
        public String name;
        public String displayName;

        public FileItem(String name, String displayName)
        {
            this.name = name;
            this.displayName = displayName;
        }
    }
}
