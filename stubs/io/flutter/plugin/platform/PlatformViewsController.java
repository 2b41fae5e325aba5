/* Stand-in for the Flutter embedding's PlatformViewsController: only holds the registry. */
package io.flutter.plugin.platform;

public class PlatformViewsController {

    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
