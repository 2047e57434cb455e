/*
 * A test helper and a printout of the started app. launch builds main through its whole start-up
 * lifecycle. If main asked for a service, launch creates starter itself, because Robolectric
 * records startService calls but does not run them. It then idles the main looper so that posted
 * and delayed work, such as the consent callbacks, runs before the caller looks. The start test
 * prints the visible view tree, the menu items, the posted notifications and whether main is
 * finishing.
 */
package com.obtafen.setup5g;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android would, then prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The host's part: builds main, creates the starter service that main asks for, runs the main looper. */
    static ActivityController<main> launch(Intent intent) {
        ActivityController<main> controller = Robolectric.buildActivity(main.class, intent).setup();
        // This consumes the recorded start request, if there is one. Its intent is handed to the
        // service controller so that starter is created with it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(starter.class, service).create();
        }
        idle();
        return controller;
    }

    static void idle() {
        // Advancing the looper's clock by one second runs every runnable that is due within that
        // time, including ones posted with a delay of up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void start() {
        main activity = launch(null).get();
        print(activity.getWindow().getDecorView(), "");
        Menu menu = shadowOf(activity).getOptionsMenu();
        // getOptionsMenu can be null when no menu was created, so the loop checks for that first.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + n.extras.get(Notification.EXTRA_TITLE) + " - "
                    + n.extras.get(Notification.EXTRA_TEXT));
        }
        System.out.println("main is finishing: " + activity.isFinishing());
    }

    private static void print(View view, String indent) {
        // A view that is not shown, or whose ancestor is not shown, is skipped together with its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // Children are printed recursively, indented two more spaces for each level, with
        // TextViews also showing their text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
