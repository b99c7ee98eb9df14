// Stand-in for AppCompat's menu builder (androidx is not served here). The screens are framework
// activities, whose menus are never one, so their instanceof checks are false.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    private boolean optionalIconsVisible;

    // Whether the menu shows its items' icons.
    public void setOptionalIconsVisible(boolean visible) {
        // Stored but never read here; AppCompat uses it to show item icons.
        optionalIconsVisible = visible;
    }
}
