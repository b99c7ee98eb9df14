/*
 * Start screen that binds each of seven buttons in the start layout to launching one remote
 * activity with an explicit intent. The layout must be set before the opens calls, because they
 * find the buttons with findViewById.
 */
package in.daltanor.www.akairemote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start, and the screen that every remote's menu returns to: one button for each remote.
 */
public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        opens(R.id.open_remfrag0, remfrag0.class);
        opens(R.id.open_remfrag10, remfrag10.class);
        opens(R.id.open_remfrag11, remfrag11.class);
        opens(R.id.open_remfrag12, remfrag12.class);
        opens(R.id.open_remfrag13, remfrag13.class);
        opens(R.id.open_remfrag14, remfrag14.class);
        opens(R.id.open_remfrag15, remfrag15.class);
    }

    /**
     * An id missing from the start layout gives a NullPointerException; screen is final so the
     * listener can capture it.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
