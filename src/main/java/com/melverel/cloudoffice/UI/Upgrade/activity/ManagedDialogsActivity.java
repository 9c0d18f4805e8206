/*
 * Base activity for Android's id-based managed dialogs. Subclasses register IDialogProtocol
 * objects in setupDialogs, and onCreateDialog and onPrepareDialog look them up by id in a
 * DialogRegistry.
 */
package com.melverel.cloudoffice.UI.Upgrade.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.melverel.cloudoffice.UI.Upgrade.DialogRegistry;
import com.melverel.cloudoffice.UI.Upgrade.IDialogProtocol;
import com.melverel.cloudoffice.UI.Upgrade.ManagedActivityDialog;

public class ManagedDialogsActivity extends AppCompatActivity {

	private DialogRegistry dialogRegistry = new DialogRegistry();

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupDialogs runs during onCreate so that registrations exist before any dialog id is
        // requested.
        setupDialogs();
    }

	protected void setupDialogs()
	{
	}

    public void registerDialog(final IDialogProtocol protocol)
    {
    	dialogRegistry.register(protocol);
    }

    @Override
    protected Dialog onCreateDialog(final int id)
    {
        return dialogRegistry.createDialog(id);
    }

    @Override
    protected void onPrepareDialog(final int id, final Dialog dialog)
    {
    	dialogRegistry.prepareDialog(dialog, id);
    }

    /**
     * These are empty hooks, and subclasses override them to react to dialog display and button
     * presses.
     */
    public void onDialogShown(final ManagedActivityDialog dialog, final int button)
    {
    }

    public void onDialogButton(final ManagedActivityDialog dialog, final DialogInterface di)
    {
    }
}
