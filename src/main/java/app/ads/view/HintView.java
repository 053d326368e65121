/*
 * Builds a centred text bar with white 15sp text and 12dp padding on a colour the subclass passes,
 * starting invisible. show then reveals it after a delay through the view's own message queue.
 */
package app.ads.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.ads.HintManager;

/**
 * A hint bar over the ad's screen: readable white text on the colour a subclass gives, hidden until
 * show's delay has passed.
 */
public class HintView extends TextView {

    public HintView(Context context, int backgroundColor) {
        super(context);
        setBackgroundColor(backgroundColor);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setGravity(Gravity.CENTER);
        int padding = HintManager.dpToPx(context, 12);
        setPadding(padding, padding, padding, padding);
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so revealing it does not
        // shift its neighbours.
        setVisibility(INVISIBLE);
    }

    /**
     * Shows the hint after delay seconds; 0 or less shows it at once.
     */
    public void show(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        }, Math.max(delay, 0) * 1000L);
    }
}
