/*
 * Builds an alert dialog showing the no_ir_emitter string with one framework OK button; the null
 * click listener leaves closing to the dialog itself.
 */
package app.remote.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import in.daltanor.www.akairemote.R;

/**
 * Shown by every remote screen when a button is pressed on a device without an IR emitter.
 */
public class NoIrEmitterDialog extends DialogFragment {
    /**
     * DialogFragment calls this again whenever it recreates the dialog, so nothing here may assume
     * a first run.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_ir_emitter)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
