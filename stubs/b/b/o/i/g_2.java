// Stand-in for the obfuscated AppCompat menu builder. Framework menus are never one, so the
// screens' instanceof checks are false here.
package b.b.o.i;

public class g_2 {
    // Whether the menu shows its items' icons.
    public boolean t_2;
}
