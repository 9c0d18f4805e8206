package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.Post;

/**
 * Pairs a Post with a position; neither is checked.
 */
public class GroupPositionEvent {

    public Post group;
    public int position;

    public GroupPositionEvent(Post t, int p){
        group=t;
        position=p;
    }
}
