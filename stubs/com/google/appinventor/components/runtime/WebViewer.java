package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Stand-in for App Inventor's WebViewer: a real WebView placed in its form, as wide as its
 * content until Width says otherwise.
 */
public class WebViewer implements Component {
    private final Form container;
    private final WebView webView;

    public WebViewer(Form container) {
        this.container = container;
        webView = new WebView(container);
        container.layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Loads the page.
     */
    public void HomeUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Sets the width in pixels; -2 fills the parent.
     */
    public void Width(int width) {
        webView.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        webView.requestLayout();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }
}
