package com.melverel.cloudoffice.UI.Me.event;

import java.util.HashMap;

public class CountMap {

    private HashMap<String, Integer> counts;
    

    public HashMap<String, Integer> getCounts() {
        return counts;
    }
}
