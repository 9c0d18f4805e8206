package com.melverel.cloudoffice.View.dynamicview;

import android.view.View;

/**
 * A dependent view plus offsets, and a divisor applied to the container's vertical scroll.
 */
public class DynamicListScrollDependencyView$DynamicListScrollDependencyViewItem                                                              //依赖List视图Item
{

    public DynamicListScrollDependencyView$DynamicListScrollDependencyViewItem(View view, int OffsetX, int OffsetY)
    {
        this.view = view;
        this.offsetX = OffsetX;
        this.offsetY = OffsetY;
    }
    /**
     * 1 means it moves the same distance as the container. 0 would divide by zero.
     */
    public int ratio = 1;                                                   //比率
    
    public int offsetX = 0; public int offsetY = 0;    //默认偏移量
    public View view = null;                     //滚动的View


}
