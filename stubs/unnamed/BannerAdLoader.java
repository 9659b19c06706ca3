// Stand-in for the ad library's banner: there is no ad service here, so nothing is shown in the container.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdLoader {
    public BannerAdLoader(Activity activity, AdConfig config, ViewGroup container) {
    }

    public void load() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
