// Stand-in for the obfuscated AppCompat activity that every screen extends (androidx is not
// served here): a framework Activity with the two members that the screens call.
package b.b.k;

import android.app.Activity;
import android.app.FragmentManager;

public class n extends Activity {
    // The action bar, through the stand-in below.
    public a m() {
        return new a(getActionBar());
    }

    // The fragment manager that the no-emitter dialog is shown with.
    public FragmentManager h() {
        return getFragmentManager();
    }
}
