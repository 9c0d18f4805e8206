package com.melverel.cloudoffice.Util;

public class PagerSlidingTabStripHelper {
}
