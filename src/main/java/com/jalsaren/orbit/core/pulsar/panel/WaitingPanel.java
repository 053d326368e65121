/*
 * A compound view that inflates its own layout holding a progress bar and message text.
 * showLoading shows the spinner with a message; showMessage hides the spinner and leaves only the
 * text.
 */
package com.jalsaren.orbit.core.pulsar.panel;

import res.IdRes;
import res.LayoutRes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class WaitingPanel extends LinearLayout {

    public ProgressBar progressBar;
    public TextView messageView;

    /**
     * Two-argument constructor used when the view is inflated from XML; it delegates with default
     * style 0.
     */
    public WaitingPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutRes.waiting_panel, this);
        progressBar = findViewById(IdRes.progress_bar);
        messageView = findViewById(IdRes.message);
    }

    public void showLoading(String message) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void showMessage(String message) {
        if (progressBar != null) {
            // GONE also frees the spinner's space, so the message alone fills the panel.
            progressBar.setVisibility(View.GONE);
        }
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
