package app.pageview;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public final class PageContainerView extends FrameLayout {
    public PageContainerView(Context context) {
        super(context);
    }

    public final void sendEvent(String event, Map<String, Object> params) {
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, params was omitted and is passed as
     * null.
     */
    public static void sendEvent$default(PageContainerView view, String event, Map params, int mask, Object unused) {
        if ((mask & 2) != 0) {
            params = null;
        }
        view.sendEvent(event, params);
    }
}
