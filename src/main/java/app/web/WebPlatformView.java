/*
 * Wraps one of the two bridged web views as a Flutter platform view, chosen once by useArcade. The
 * constructor builds that view and wires its channel only when creation parameters are present.
 * getView hands Flutter the chosen view, and dispose releases whichever view exists.
 */
package app.web;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class WebPlatformView implements PlatformView {

    private SurfaceWebView surfaceView;
    private ArcadeWebView arcadeView;
    private boolean useArcade = false;

    public WebPlatformView(Context context, int instanceId, boolean useArcade,Map<String,String> creationParams){
        arcadeView = null;
        surfaceView = null;
        this.useArcade = useArcade;
        if(useArcade){
            arcadeView = new ArcadeWebView(context);
            // A null or empty map leaves the view without a channel, so it neither reports to Dart
            // nor hears from it.
            if(creationParams != null && creationParams.size() > 0){
                arcadeView.initChannel(creationParams.get("jsChannelName"),instanceId);
            }
        }else{
            surfaceView = new SurfaceWebView(context);
            if(creationParams != null && creationParams.size() > 0){
                surfaceView.initChannel(creationParams.get("jsChannelName"),instanceId);
            }
        }
    }

    @Override
    public View getView() {
        return useArcade ? arcadeView : surfaceView;
    }

    @Override
    public void dispose() {
        if(arcadeView != null){
            arcadeView.dispose();
        }
        if(surfaceView != null){
            surfaceView.dispose();
        }
    }
}
