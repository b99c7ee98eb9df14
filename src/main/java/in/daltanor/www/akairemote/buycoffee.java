/*
 * Activity that only inflates screen_buycoffee when created; it holds no state, reads no intent
 * extras and handles no input.
 */
package in.daltanor.www.akairemote;

import android.app.Activity;
import android.os.Bundle;

// A plain screen that the remotes' menus and dialogs open: a heading and a line.
public class buycoffee extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_buycoffee);
    }
}
