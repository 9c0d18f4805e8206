package com.melverel.cloudoffice.View.lazyviewpager;

public class LazyFragmentPagerAdapter {
}
