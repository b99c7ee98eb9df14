// Stand-in for the ad service's banner view: a plain grey placeholder of the banner's height.
// It fetches nothing and uses no network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdView extends View {
    /**
     * placementId is ignored here, whereas the SDK's AdView uses it to pick the ads it requests.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Math.round(adSize.heightDp * density)));
    }

    // No ad is requested.
    public void loadAd() {
    }

    // Takes the placeholder off the screen.
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
