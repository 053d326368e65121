package com.bytedance.pangle.activity;

import android.app.Activity;

/**
 * Stand-in for Pangle's (CSJ) ad screen (an ad network, not served here): a plain activity.
 */
public class GenerateProxyActivity extends Activity {
}
