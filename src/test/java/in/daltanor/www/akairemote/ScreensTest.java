/*
 * Starts each plain screen through its full lifecycle and checks that the view with id heading
 * shows that screen's title string. screens and headings are parallel arrays, so entry i of one
 * must match entry i of the other.
 */
package in.daltanor.www.akairemote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void eachScreenThatTheMenusOpenShowsItsHeading() {
        Class<?>[] screens = {AddUser.class, buycoffee.class, buyremote.class, buyftabox.class,
                buyshop.class, buymovies.class, buytvshows.class, buytvguide.class};
        int[] headings = {R.string.AddUser_title, R.string.buycoffee_title, R.string.buyremote_title,
                R.string.buyftabox_title, R.string.buyshop_title, R.string.buymovies_title,
                R.string.buytvshows_title, R.string.buytvguide_title};
        for (int i = 0; i < screens.length; i++) {
            // The cast checks nothing at run time, so every entry must be an Activity subclass.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            TextView heading = screen.findViewById(R.id.heading);
            assertEquals(screen.getString(headings[i]), heading.getText().toString());
        }
    }
}
