/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity (com.chad.library.adapter.base.entity),
 * which no registry serves (the served 3.x moved and rewrote it): a list row that is either a section
 * header (isHeader, header) or an item (t).
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
