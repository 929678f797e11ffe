// Stand-in for the ad banner (an ad service, not rebuilt here): it reaches no ad network, so a
// banner never loads; load() only logs the request.
package photo.collage.base.util;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class BannerAd {
    private ViewGroup container;
    private boolean autoShow;

    public BannerAd(Context context) {
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void load() {
        Log.i("BannerAd", "load requested (autoShow=" + autoShow + ", container=" + (container != null) + ")");
    }

    public boolean isLoaded() {
        return false;
    }
}
