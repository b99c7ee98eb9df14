/*
 * Checks that the package's launch intent names MainActivity, then starts it with that intent and
 * clicks each remote button, expecting the matching remote class to be started. buttons and
 * remotes are parallel arrays: entry i of one pairs with entry i of the other, so a new remote
 * goes into both at the same place.
 */
package in.daltanor.www.akairemote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensTheStartWhoseButtonsStartEachRemote() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("in.daltanor.www.akairemote");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.open_remfrag0, R.id.open_remfrag10, R.id.open_remfrag11, R.id.open_remfrag12,
                R.id.open_remfrag13, R.id.open_remfrag14, R.id.open_remfrag15};
        Class<?>[] remotes = {remfrag0.class, remfrag10.class, remfrag11.class, remfrag12.class,
                remfrag13.class, remfrag14.class, remfrag15.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            button.performClick();
            // Each click's intent is popped before the next click happens; a click that starts
            // nothing gives null here.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(button.getText().toString(), remotes[i].getName(), started.getComponent().getClassName());
        }
    }
}
