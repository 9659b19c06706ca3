// Stand-in for the ad library's interstitial: there is no ad to show, so show() hands straight on.
package unnamed;

import android.app.Activity;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Activity activity, AdConfig config) {
    }

    public void load() {
    }

    public void show(AdCallback callback) {
        callback.onComplete();
    }

    public void destroy() {
    }
}
