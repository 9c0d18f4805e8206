/*
 * Uses the base map behaviour unchanged; its Builder only fixes the builder type so setters chain
 * as CommonShowMapFragment.Builder.
 */
package com.melverel.cloudoffice.UI.map.fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * 通用的显示位置地图页
 */
public class CommonShowMapFragment extends BaseShowMapFragment {

    public static class Builder extends BaseShowMapFragment.Builder<Builder> {
        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
