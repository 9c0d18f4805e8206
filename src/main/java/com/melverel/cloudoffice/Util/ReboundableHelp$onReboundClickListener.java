package com.melverel.cloudoffice.Util;

import android.view.View;

/**
 * Receives the view whose rebound tap was accepted.
 */
public interface ReboundableHelp$onReboundClickListener {
        public void onClick(View view);
    }
