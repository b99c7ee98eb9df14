// Stand-in for the obfuscated AppCompat action bar: wraps the framework action bar.
package b.b.k;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // Turns the home-as-up button on or off.
    public void c(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    // Hides the bar.
    public void e() {
        actionBar.hide();
    }

    // Shows the bar again.
    public void i() {
        actionBar.show();
    }
}
