/*
 * Uses the base map behaviour unchanged; its Builder only fixes the builder type so setters chain
 * as CyclePostShowMapFragment.Builder.
 */
package com.melverel.cloudoffice.UI.map.fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * 显示动态所附位置的地图页
 */
public class CyclePostShowMapFragment extends BaseShowMapFragment {

    public static class Builder extends BaseShowMapFragment.Builder<Builder> {
        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
