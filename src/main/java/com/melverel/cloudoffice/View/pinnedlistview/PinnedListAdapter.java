package com.melverel.cloudoffice.View.pinnedlistview;

public class PinnedListAdapter {
}
