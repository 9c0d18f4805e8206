package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.Category;

import java.util.ArrayList;

/**
 * Two category lists, kept by reference, not copied.
 */
public class PairListEvent {

    public ArrayList<Category> left;
    public ArrayList<Category> right;

    public PairListEvent(ArrayList<Category> left, ArrayList<Category> right) {
        this.left = left;
        this.right = right;
    }
}
