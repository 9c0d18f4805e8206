package com.melverel.cloudoffice.UI.user.account.util;

import androidx.fragment.app.DialogFragment;

/**
 * Empty subclass with no behaviour beyond DialogFragment.
 */
public class LoadDialogFragment extends DialogFragment {
}
