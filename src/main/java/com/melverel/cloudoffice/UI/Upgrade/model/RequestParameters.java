package com.melverel.cloudoffice.UI.Upgrade.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RequestParameters {
    /**
     * Both containers start empty rather than null.
     */
    private Bundle bundle = new Bundle();
    private List list = new ArrayList();
}
