/*
 * Creates a PageView for each Flutter platform view request. Every view shares one messenger, and
 * creation arguments are decoded with the standard codec.
 */
package app.pageview;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public final class PageViewFactory extends PlatformViewFactory {

    private final BinaryMessenger messenger;

    public PageViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);

        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object value) {
        // Arguments that do not decode to a map are passed as null, and PageView then finds no
        // navigationId.
        return new PageView(context, value instanceof Map ? (Map<String, Object>) value : null, messenger);
    }
}
