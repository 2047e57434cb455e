// Plain stand-in for the B4A AdMob wrapper: no ad service is rebuilt and there is no network here, so no ad ever fills.
// Only a test's own call sets InterstitialAdWrapper.ready.
package anywheresoftware.b4a.admobwrapper;

import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class MobileAdsWrapper {
        /** Raises mobileads_ready with this as the sender. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }

    public static class AdRequestBuilderWrapper extends AbsObjectWrapper<Bundle> {
        public void Initialize() {
            setObject(new Bundle());
        }

        public void NonPersonalizedAds() {
            getObject().putString("npa", "1");
        }
    }

    public static class InterstitialAdWrapper {
        public boolean ready;
        /** The request of the last load. */
        public Bundle request;

        public void Initialize(BA ba, String eventName, String adUnitId) {
        }

        public void LoadAdWithBuilder(BA ba, Object request) {
            this.request = (Bundle) request;
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(BA ba) {
            ready = false;
        }
    }
}
