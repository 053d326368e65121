package io.flutter.plugin.platform;

/**
 * Stand-in for Flutter's PlatformViewsController: holds the engine's view registry.
 */
public class PlatformViewsController {

    public final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
