/*
 * Hosts a WebView inside a pull-to-refresh layout and bridges it to Flutter over a MethodChannel
 * for each instance. Page script calls the annotated methods, which pass their arguments on to
 * Dart. WebView callbacks report titles and every navigation request to Dart instead of following
 * them, and Dart drives the view back through onMethodCall. The constructor configures the view,
 * initChannel must run afterwards to wire the channel, and dispose ends both.
 */
package app.web;

import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

import com.jalsaren.orbit.ZenithCore;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class ArcadeWebView extends FrameLayout implements MethodChannel.MethodCallHandler {

    /**
     * Null until initChannel finds a Flutter engine, and every forward to Dart checks it first, so
     * events raised before then are dropped.
     */
    private MethodChannel channel;
    /**
     * Last address passed to loadUrl, kept even when empty. A pull, the page's refresh request and
     * Dart's onRefresh all reload it.
     */
    private String url;

    private WebView webView;
    private SwipeRefreshLayout refreshLayout;
    private Handler handler;

    public ArcadeWebView(Context context) {
        this(context,null);
    }

    public ArcadeWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArcadeWebView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates core_web_platform into this frame, and the refresh layout and web view are then
        // looked up by id, so both must exist in that layout.
        View.inflate(context, R.layout.core_web_platform, this);
        //刷新控件
        refreshLayout = findViewById(R.id.core_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                loadUrl(url);
            }
        });

        initWebView();
    }

    /**
     * Prefers the handler of the attached window, which runs on the UI thread, and before
     * attachment falls back to the calling thread's looper. The first result is cached and never
     * replaced, so the first call fixes the thread for all later posts.
     */
    private Handler getViewHandler(){
        if(handler == null){
            if(getHandler() != null){
                handler = getHandler();
            }else{
                handler = new Handler(Looper.myLooper());
            }
        }
        return handler;
    }

    /**
     * Page script reaches this on the WebView's JavaScript bridge thread, so the call is posted
     * through the view handler before data goes to Dart unchanged. InstallAPP, OpenAPP and Browser
     * below follow the same pattern under their own names.
     */
    @JavascriptInterface
    public void CheckInstall(final String data){
        if(channel != null){
            getViewHandler().post(new Runnable() {
                @Override
                public void run() {
                    channel.invokeMethod("CheckInstall",data);
                }
            });
        }
    }

    @JavascriptInterface
    public void InstallAPP(final String data){
        if(channel != null){
            getViewHandler().post(new Runnable() {
                @Override
                public void run() {
                    channel.invokeMethod("InstallAPP",data);
                }
            });
        }
    }

    @JavascriptInterface
    public void OpenAPP(final String data){
        if(channel != null){
            getViewHandler().post(new Runnable() {
                @Override
                public void run() {
                    channel.invokeMethod("OpenAPP",data);
                }
            });
        }
    }

    @JavascriptInterface
    public void Browser(final String data){
        if(channel != null){
            getViewHandler().post(new Runnable() {
                @Override
                public void run() {
                    channel.invokeMethod("Browser",data);
                }
            });
        }
    }

    /**
     * Generic page entry: refresh reloads the remembered address, and any other name becomes the
     * Dart method name. For example, setJsContent("setTitle", "x") reaches Dart as setTitle with
     * "x".
     */
    @JavascriptInterface
    public void setJsContent(String name, String info){
        if(name.equals("refresh")){
            // The bridge calls in on its own thread; the WebView takes calls on the UI thread only.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(url);
                }
            });
        }else{
            if(channel != null){
                getViewHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        channel.invokeMethod(name,info);
                    }
                });
            }
        }
    }

    private void initWebView(){
        webView = findViewById(R.id.core_web_view);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // Every load goes to the network, so a refresh never shows a cached copy.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAllowFileAccess(true);

        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");
        setting.setDomStorageEnabled(true);
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Exposes the JavascriptInterface methods to page script as window.android, and
        // initChannel adds the same object under a second name.
        webView.addJavascriptInterface(this, "android");

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts become long toasts, and confirming at once lets the script continue
                // without a dialog.
                Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Below 100 the spinner is turned on and at 100 it is turned off, so any load
                // shows the indicator, not only a pull.
                if(newProgress==100){
                    if(refreshLayout!=null)
                        refreshLayout.setRefreshing(false);
                }else{
                    if(refreshLayout!=null){
                        if(!refreshLayout.isRefreshing())
                            refreshLayout.setRefreshing(true);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        };
        webView.setWebChromeClient(chromeClient);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is read now and captured, because the posted runnable runs later.
                final String title = view.getTitle();
                if(channel != null){
                    getViewHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            channel.invokeMethod("setTitle",title);
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if(channel != null){
                    getViewHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            channel.invokeMethod("navigationUrl",url);
                        }
                    });
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load on any certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * The address is stored before the check, so an empty value shows a short toast and also
     * becomes what later refreshes reuse.
     */
    public void loadUrl(String url){
        this.url = url;
        if(TextUtils.isEmpty(url)){
            Toast.makeText(getContext(),"URL为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(webView != null){
            webView.loadUrl(url);
        }
    }

    /**
     * Detaches this object so Dart calls no longer arrive, then destroys the WebView, which cannot
     * be used afterwards.
     */
    public void dispose(){
        if(channel != null){
            channel.setMethodCallHandler(null);
        }
        if(webView != null){
            webView.destroy();
        }
    }

    /**
     * Must run before the first load for page script to see jsChannelName. The channel name joins
     * a fixed prefix and the id, so instanceId 3 gives orbit.web.arcade.3 and separate views keep
     * separate messages. onCreaded is posted and tells Dart the channel is ready.
     */
    public void initChannel(String jsChannelName,int instanceId){
        if(webView != null){
            webView.addJavascriptInterface(this,jsChannelName);
        }

        if(ZenithCore.getInstance().getFlutterEngine() != null){
            channel = new MethodChannel(ZenithCore.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger(), "orbit.web.arcade." + instanceId);
            channel.setMethodCallHandler(this);
            GeneratedPluginRegistrant.registerWith(ZenithCore.getInstance().getFlutterEngine());

            getViewHandler().post(new Runnable() {
                @Override
                public void run() {
                    channel.invokeMethod("onCreaded","");
                }
            });
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if("load".equals(call.method)){
            // An empty or missing url is ignored and leaves the remembered address as it was.
            if(!TextUtils.isEmpty(call.<String>argument("url"))){
                loadUrl(call.<String>argument("url"));
            }
        }else if("CheckInstall_Return".equals(call.method)){
            if(webView != null){
                // Posted so the script runs on the WebView's thread. true becomes
                // javascript:CheckInstall_Return(1) and false becomes CheckInstall_Return(0),
                // calling a function the page must define.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isInstall = call.argument("isInstall");
                        webView.loadUrl("javascript:CheckInstall_Return(" + (isInstall ? "1" : "0") + ")");
                    }
                });
            }
        }else if("onRefresh".equals(call.method)){
            loadUrl(url);
        }
    }
}
