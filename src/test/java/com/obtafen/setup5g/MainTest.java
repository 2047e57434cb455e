/*
 * Robolectric tests of the main screen, each starting the app through Start.launch and then acting
 * on views, keys, the lifecycle or the starter service. The tests check texts, intents, dialogs,
 * notifications and logs. The stub interstitial ad and consent manager never change state by
 * themselves, so tests set ready and state directly to reach the ad and consent paths. Static
 * state that a test changes, such as the consent state and the default locale, is put back in a
 * finally block.
 */
package com.obtafen.setup5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.admobwrapper.ConsentManager;

/** The main screen's jobs, each run from main as the app joins it (see Start.launch). */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The shadow records started activities and broadcasts. Each getNextStartedActivity call
     * removes and returns the oldest unread intent, or null when none is left.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * The shadow is fetched again on each call, and tests look up notification id 4 in it.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The key must be consumed by main. The looper is then idled so that work posted by the key
     * handler, such as a dialog or a queued sub, runs before the test checks for it.
     */
    private static void key(main m, int keyCode) {
        assertTrue(m.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        Start.idle();
    }

    /**
     * This consumes the next started activity and requires it to be a VIEW intent, which is how
     * the screen opens a URL.
     */
    private Intent nextBrowser() {
        Intent intent = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void startShowsTheScreenBehindTheLabelCheck() throws Exception {
        main m = Start.launch(null).get();
        assertTrue(text(main._gettabtitleviews(m._tabstrip1).Get(0)).contains("Phone Info"));
        assertTrue(text(m._label4.getObject()).startsWith("Tap Phone Info, then choose NR only"));
        assertEquals("Phone Info", text(m._button3.getObject()));
        assertEquals("More Apps", text(m._button4.getObject()));
        assertEquals("Setting", shadowOf(m).getOptionsMenu().getItem(0).getTitle().toString());
        // Launch alone posts notification 4 with this text.
        assertEquals("Tap here to set", notifications().getNotification(4).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(m.isFinishing());
    }

    @Test
    public void phoneInfoFallsBackToThePhoneAppThenToAToast() {
        main m = Start.launch(null).get();
        // With activity checks on, starting an intent that resolves to no activity fails instead
        // of being recorded. Removing components therefore drives the Phone Info fallback chain.
        app.checkActivities(true);
        ShadowPackageManager pm = shadowOf(m.getPackageManager());
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.RadioInfo");
        ComponentName phone = new ComponentName("com.android.phone", "com.android.phone.settings.RadioInfo");
        for (ComponentName radioInfo : new ComponentName[] {settings, phone}) {
            pm.addActivityIfNotPresent(radioInfo);
            // Each RadioInfo component gets a MAIN filter so that it resolves while it is
            // registered.
            pm.addIntentFilterForActivity(radioInfo, new IntentFilter(Intent.ACTION_MAIN));
        }
        m._button3.getObject().performClick();
        // The settings RadioInfo is tried first. After it is removed, the phone one is used, and
        // with both gone no activity starts and a toast is shown.
        assertEquals(settings, app.getNextStartedActivity().getComponent());
        pm.removeActivity(settings);
        m._button3.getObject().performClick();
        assertEquals(phone, app.getNextStartedActivity().getComponent());
        pm.removeActivity(phone);
        m._button3.getObject().performClick();
        assertNull(app.getNextStartedActivity());
        assertEquals("Can't setup Phone Info.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        main m = Start.launch(null).get();
        m._button4.getObject().performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                nextBrowser().getDataString());
    }

    @Test
    public void backKeyWithoutAdAsksToExit() {
        main m = Start.launch(null).get();
        // No ad is ready, so the back key goes straight to the exit dialog.
        key(m, KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the 5G Setting App?", shadowOf(dialog).getMessage().toString());
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Rate me!", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void readyAdShowsOnMenuAndBackThenExitAsksOnResume() {
        ActivityController<main> controller = Start.launch(null);
        main m = controller.get();
        // The stub never fills an ad, so the test marks it ready. The stub's Show clears ready, so
        // false afterwards proves the ad was shown.
        m._interstitialad.ready = true;
        key(m, KeyEvent.KEYCODE_MENU);
        assertFalse(m._interstitialad.ready);
        m._interstitialad.ready = true;
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._interstitialad.ready);
        // When an ad shows on back, the exit dialog is held back until main resumes, as the pause
        // and resume below check.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        controller.pause().resume();
        Start.idle();
        assertEquals("Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void startIntentBodyOpensItsUrlOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), main.class)
                .putExtra("body", "5G news: https://example.com/5g");
        ActivityController<main> controller = Start.launch(intent);
        assertEquals("https://example.com/5g", nextBrowser().getDataString());
        // Pausing and resuming does not open the URL again.
        controller.pause().resume();
        Start.idle();
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void startIntentBodyWithHttpOrWithoutUrl() {
        // An http URL is found too, while a body without a URL starts nothing.
        Start.launch(new Intent().putExtra("body", "see http://example.com/a"));
        assertEquals("http://example.com/a", nextBrowser().getDataString());
        Start.launch(new Intent().putExtra("body", "no link here"));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void firstCreateInstallsTheShortcutOnce() {
        main m = Start.launch(null).get();
        Intent shortcut = null;
        // If several install broadcasts were sent, the last one is kept.
        for (Intent broadcast : app.getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                shortcut = broadcast;
            }
        }
        assertEquals("5G Setting", shortcut.getStringExtra("android.intent.extra.shortcut.NAME"));
        Bitmap icon = shortcut.getParcelableExtra("android.intent.extra.shortcut.ICON");
        // The icon is 48 dp in pixels: 48 at density 1, or 96 at density 2.
        assertEquals((int) (48 * m.getResources().getDisplayMetrics().density), icon.getWidth());
        // The recorded broadcasts are cleared so that only the second launch's broadcasts are
        // checked, and none of them may install the shortcut.
        app.clearBroadcastIntents();
        Start.launch(null);
        for (Intent broadcast : app.getBroadcastIntents()) {
            assertFalse("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction()));
        }
    }

    @Test
    public void pauseFollowsTheNotificationCheckbox() {
        ActivityController<main> controller = Start.launch(null);
        main m = controller.get();
        // With the checkbox in its default state, pausing posts notification 4, whose tap intent
        // opens main.
        controller.pause();
        Notification posted = notifications().getNotification(4);
        assertEquals(main.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        controller.resume();
        Start.idle();
        // After the box is unchecked, notification 4 is absent once main pauses again.
        m._notificationcheckbox.setChecked(false);
        controller.pause();
        assertNull(notifications().getNotification(4));
    }

    @Test
    public void consentUnknownFailsOfflineAndNonPersonalizedRequestsAnAd() {
        main m = Start.launch(null).get();
        // Creating starter again raises service_create, which queues ConsentStateAvailable. With
        // the stub's UNKNOWN state, the consent form fails, an error is logged and no ad is
        // requested.
        Robolectric.buildService(starter.class).create();
        Start.idle();
        String logs = ShadowLog.getLogsForTag("B4A").toString();
        assertTrue(logs.contains("ConsentStateAvailable:UNKNOWN"));
        assertTrue(logs.contains("Error: "));
        assertNull(m._interstitialad.request);
        // With NON_PERSONALIZED consent, the ad request carries the stub's npa flag "1". The state
        // is restored afterwards because _consent is static and shared with later tests.
        starter._consent.state = ConsentManager.STATE_NON_PERSONALIZED;
        try {
            Robolectric.buildService(starter.class).create();
            Start.idle();
            assertEquals("1", m._interstitialad.request.getString("npa"));
        } finally {
            starter._consent.state = ConsentManager.STATE_UNKNOWN;
        }
    }

    @Test
    public void pageSelectionMarksItsDot() {
        main m = Start.launch(null).get();
        // After launch, the first page's dot is the selected one.
        View dot = (View) m._b4xpageindicator1._base.Get(0);
        assertEquals(m._b4xpageindicator1._selectedcolor, ((ColorDrawable) dot.getBackground()).getColor());
    }

    @Test
    public void textsFollowTheDeviceLanguageElseEnglish() {
        Locale device = Locale.getDefault();
        try {
            // German has its own text for this key, while French falls back to the English column.
            // The JVM-wide default locale is restored afterwards.
            Locale.setDefault(Locale.GERMAN);
            assertEquals("Weitere Apps", text(Start.launch(null).get()._button4.getObject()));
            Locale.setDefault(Locale.FRENCH);
            assertEquals("More Apps", text(Start.launch(null).get()._button4.getObject()));
        } finally {
            Locale.setDefault(device);
        }
    }
}
