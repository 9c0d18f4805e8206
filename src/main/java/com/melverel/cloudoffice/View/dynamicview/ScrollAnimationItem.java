package com.melverel.cloudoffice.View.dynamicview;

public class ScrollAnimationItem {
}
