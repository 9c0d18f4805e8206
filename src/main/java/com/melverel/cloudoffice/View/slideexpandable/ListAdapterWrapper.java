package com.melverel.cloudoffice.View.slideexpandable;

import android.widget.ListAdapter;

/**
 * The adapter wrapper of View.ListAdapterWrapper under the name its importers use here; the
 * wrapped adapter is open to subclasses as "wrapped".
 */
public class ListAdapterWrapper extends com.melverel.cloudoffice.View.ListAdapterWrapper {
    protected final ListAdapter wrapped;

    public ListAdapterWrapper(ListAdapter wrappedAdapter) {
        super(wrappedAdapter);
        this.wrapped = wrappedAdapter;
    }
}
