package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Base for parsers of T; value starts as an empty string.
 */
public abstract class BaseEntity2<T> {

    protected String value = "";
}
