package com.qq.e.ads;

import android.app.Activity;

/**
 * Stand-in for Tencent GDT's ad screen (an ad network, not served here): a plain activity.
 */
public class ADActivity extends Activity {
}
