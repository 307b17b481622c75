package com.google.appinventor.components.runtime;

/**
 * Plain stand-in for App Inventor's AdMob interstitial ad. There is no ad network here: LoadAd
 * fires AdLoaded at once, and ShowInterstitialAd records that the ad was shown.
 */
public class AdMobInterstitial implements Component {
    private final Form container;
    private String adUnitId;
    private boolean shown;

    public AdMobInterstitial(Form container) {
        this.container = container;
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String AdUnitID() {
        return adUnitId;
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void ShowInterstitialAd() {
        shown = true;
    }

    /**
     * Whether ShowInterstitialAd has been called.
     */
    public boolean wasShown() {
        return shown;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }
}
