package in.daltanor.www.akairemote;

import android.os.Bundle;

import b.b.k.n;

// A plain screen that the remotes' menus and dialogs open: a heading and a line.
public class buymovies extends n {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_buymovies);
    }
}
