package com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment;

/**
 * Inherits all choice behaviour unchanged.
 */
public class CrossCrossDisplayContactFragment extends CrossContactChoiceFragment {
}
