/*
 * Robolectric checks that literal numbers used in place of R constants still resolve: one layout
 * inflated by number, buttons found by number in two layouts, and menu items found by number in
 * several menus. Generated ids can change when resources are added, so these fail as soon as a
 * literal drifts from its resource.
 */
package in.daltanor.www.akairemote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Some remotes' layouts, views and menu items keep pinned numbers: each must be the one there.
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numberedButtonsStandInTheRemotesLayouts() {
        View remote13 = LayoutInflater.from(context).inflate(2131492972, null);
        assertTrue(remote13.findViewById(R.id.banner_container) instanceof LinearLayout);
        // instanceof is false for null, so an id missing from the layout fails here too.
        assertTrue(remote13.findViewById(2131296590) instanceof Button);
        View remote14 = LayoutInflater.from(context).inflate(R.layout.sony_tv, null);
        assertTrue(remote14.findViewById(2131296709) instanceof Button);
        assertTrue(remote14.findViewById(2131296598) instanceof Button);
    }

    @Test
    public void numberedItemsStandInTheRemotesMenus() {
        Menu main = menu(R.menu.main);
        // assertSame shows the literal and action_vibrate name one and the same item, not just two
        // items that both exist.
        assertSame(main.findItem(R.id.action_vibrate), main.findItem(2131296829));
        assertTrue(main.findItem(2131296829).isCheckable());
        for (int menu : new int[] {R.menu.main, R.menu.example11, R.menu.remote, R.menu.vertical_megasony}) {
            assertNotNull(menu(menu).findItem(2131296382));
        }
        // The direction is reversed here: the item found by name must carry the literal as its id.
        assertEquals(2131296382, menu(R.menu.digital_remote_nav).findItem(R.id.email).getItemId());
        assertNotNull(menu(R.menu.remote).findItem(2131296403));
    }

    private Menu menu(int menuId) {
        // The PopupMenu only supplies an empty Menu to inflate into; its anchor view is never
        // shown.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuId, menu);
        return menu;
    }
}
