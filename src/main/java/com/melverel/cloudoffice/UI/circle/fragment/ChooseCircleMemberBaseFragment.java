package com.melverel.cloudoffice.UI.circle.fragment;

import androidx.fragment.app.ListFragment;

/**
 * Base for member choosers, holding a position and circle name for subclasses.
 */
public class ChooseCircleMemberBaseFragment extends ListFragment {
    protected int position;
    protected String circleName;
}
