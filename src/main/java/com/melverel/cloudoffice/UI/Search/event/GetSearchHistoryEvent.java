package com.melverel.cloudoffice.UI.Search.event;

import java.util.List;

/**
 * Carries the loaded search history list; the list reference is kept, not copied.
 */
public class GetSearchHistoryEvent {
    List history;
    public GetSearchHistoryEvent(List history) {
        this.history = history;
    }
    public List getHistory() {
        return history;
    }
}
