package com.melverel.cloudoffice.UI.News.event;

/**
 * Empty marker class with no fields.
 */
public class EmptyNewsEvent {

}
