package com.melverel.cloudoffice.Util.items;

import android.graphics.drawable.Drawable;

/**
 * Plain holder whose fields start as empty strings, zero and null.
 */
public class IconItem {
    
    public String name = "";
    public String description = "";
    public String url = "";
    public int  count = 0;
    public Drawable icon = null;

}
