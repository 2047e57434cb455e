// Plain stand-in for the B4A consent manager: offline the state and location are unknown and the form fails.
// Only a test's own call sets another state.
package anywheresoftware.b4a.admobwrapper;

import java.io.IOException;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    public static final String STATE_UNKNOWN = "UNKNOWN";
    public static final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
    public String state = STATE_UNKNOWN;

    public String getConsentState() {
        return state;
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Raises consent_formresult(false, false): the form can't load offline. */
    public void ShowConsentForm(BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized,
            boolean adFree) {
        BA.handler.post(() -> {
            ba.setLastException(new IOException("No network: the consent form could not load."));
            ba.raiseEvent(this, "consent_formresult", false, false);
        });
    }
}
