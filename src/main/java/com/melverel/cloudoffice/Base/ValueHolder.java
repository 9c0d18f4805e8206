package com.melverel.cloudoffice.Base;

/**
 * Base that keeps a single value passed in.
 */
public abstract class ValueHolder<T> {

    protected T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
