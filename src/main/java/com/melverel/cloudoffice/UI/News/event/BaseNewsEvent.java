package com.melverel.cloudoffice.UI.News.event;

/**
 * Empty common supertype for some news events.
 */
public class BaseNewsEvent {
}
