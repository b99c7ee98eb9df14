/*
 * Robolectric test that shows the dialog over a fully started MainActivity, compares its message
 * and OK label with the app's and framework's strings, and checks that clicking OK closes it.
 */
package app.remote.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import in.daltanor.www.akairemote.MainActivity;
import in.daltanor.www.akairemote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoIrEmitterDialogTest {
    @Test
    public void tellsThatThereIsNoEmitterAndOkClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoIrEmitterDialog fragment = new NoIrEmitterDialog();
        fragment.show(activity.getFragmentManager(), "no-ir");
        // show() commits the fragment asynchronously; idling the main looper runs that transaction
        // so getDialog() is no longer null.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.no_ir_emitter), message.getText().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(android.R.string.ok), ok.getText().toString());

        ok.performClick();
        // The dismissal is posted too, so the looper must run again before isShowing turns false.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
