package com.kwad.sdk.api.proxy;

import android.app.Activity;

/**
 * Stand-in for Kuaishou's ad screen (an ad network, not served here): a plain activity.
 */
public class BaseProxyActivity extends Activity {
}
