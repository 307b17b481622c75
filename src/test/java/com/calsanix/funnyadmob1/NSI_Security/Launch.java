/*
 * Builds Course1 and then Course2 through Robolectric's full activity lifecycle and prints, for
 * each, its title, the last URL its WebView loaded and whether its interstitial was shown. Nothing
 * is asserted, so the run fails only if a screen cannot start or its views are not where the casts
 * expect.
 */
package com.calsanix.funnyadmob1.NSI_Security;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.Form;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: starts Course1 and Course2 as Android would, under Robolectric,
 * and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        for (Class<? extends Form> screen : List.of(Course1.class, Course2.class)) {
            Form form = Robolectric.buildActivity(screen).setup().get();
            // The content view's first child is the form's vertical layout, and the WebViewer's
            // WebView is that layout's first child.
            WebView webView = (WebView) ((ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            AdMobInterstitial ad = (AdMobInterstitial) screen.getField("AdMobInterstitial1").get(form);
            System.out.println(screen.getSimpleName() + ": title " + form.getTitle() + ", page " + shadowOf(webView).getLastLoadedUrl() + ", interstitial shown " + ad.wasShown());
        }
    }
}
