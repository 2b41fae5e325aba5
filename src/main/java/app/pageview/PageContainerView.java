/*
 * Acts as the native FrameLayout behind a Flutter platform view. Through a channel built once per
 * instance, it calls Dart methods named after page events.
 */
package app.pageview;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class PageContainerView extends FrameLayout {
    private final MethodChannel channel;

    public PageContainerView(Context context, BinaryMessenger messenger) {
        super(context);
        // Events go to Dart over the page event channel.
        this.channel = new MethodChannel(messenger, "movie.mov.app/page_event_channel");
    }

    public final void sendEvent(String event, Map<String, Object> params) {
        channel.invokeMethod(event, params);
    }

    /**
     * Helper for a default argument: when bit 2 of the mask is set, the caller left out params and
     * null is sent instead. The trailing object is ignored.
     */
    public static void sendEvent$default(PageContainerView view, String event, Map params, int mask, Object unused) {
        if ((mask & 2) != 0) {
            params = null;
        }
        view.sendEvent(event, params);
    }
}
