/*
 * Main screen activity that passes Android lifecycle, key, menu and permission callbacks to the BA
 * runtime, which calls the static underscore-prefixed subs of this class by event name. onCreate
 * sets up processBA and a BALayout, WaitForLayout polls until that layout has a width, and
 * afterFirstLayout then builds activityBA, resets globals and raises activity_create and
 * activity_resume. activity_create loads the layouts, localizes the texts, starts ad setup, sends
 * a launcher shortcut broadcast and shows or hides a status notification according to a checkbox.
 * Interstitial ads are requested through _loadad, which reads the consent state held by starter,
 * and are shown on resume, on the menu key and on the back key. The back key ends in the showExit
 * dialog, either directly or on the resume that follows an ad. State is shared through static
 * fields such as mostCurrent, processBA, skipNextAd, exitPending, lastIntent and notification.
 */
package com.obtafen.setup5g;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static subs
	 * reach views and activityBA through it, so they need a live activity.
	 */
	public static main mostCurrent;
	/**
	 * Reset in every onCreate and set by WaitForLayout, so afterFirstLayout runs once per
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals reset the process-level globals of this and the three other
     * modules only once per process.
     */
    private static boolean processGlobalsRun;
    /**
     * Cache used by decodeString: the first three parts come from package info and are filled
     * once, the fourth is rebuilt on every call.
     */
    private static byte[][] keyParts;

	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and kept across activity re-creation;
	 * activityBA belongs to one instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive and is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public static JavaObject mobclickAgent;
    public static JavaObject shortcutHelper;
    /**
     * Starts true in _process_globals, so the first activity_resume after process start shows no
     * ad; every resume clears it.
     */
    public static boolean skipNextAd;
    /**
     * Set when the back key shows an ad; the resume that follows the ad opens the exit dialog and
     * shows no new ad.
     */
    public static boolean exitPending;
    /**
     * Starting intent already handled, so a later resume with the same intent does not open its
     * link again.
     */
    public static IntentWrapper lastIntent;
    public static NotificationWrapper notification;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the sub lookup; null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public TabStripViewPager _tabstrip1 = null;
	public b4xpageindicator _b4xpageindicator1 = null;
	public ButtonWrapper _button3 = null;
	public ButtonWrapper _button4 = null;
	public LabelWrapper _label4 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _notificationcheckbox = null;
	public PanelWrapper _dialogpanel = null;
	public InputDialog.CustomDialog2 _menudialog = null;
	public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
	public detecter _detecter = null;
	public firebasemessaging _firebasemessaging = null;
	public starter _starter = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation builds processBA and loads the event subs of this class; on later
        // creations a still-running earlier instance is finished so only one remains.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "", ""))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = main.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        // The process stays marked as paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity reference until the new activityBA exists in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // startFromActivity receives the layout poller; when it returns true, polling starts here
        // after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; the stale one
        // does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, main.processBA, "", "");
        main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // The view id counter restarts before this instance's layouts are loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The SHELL and CREATE events are raised only when the runtime reports shell mode, SHELL
        // only on the first creation.
        if (BA.isShellModeRuntimeCheck(main.processBA)) {
            if (isFirst) {
                main.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            main.processBA.raiseEvent2(null, true, "CREATE", true, "", main.processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create run, because those use
        // the static wrappers and the starter module.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can finish this instance or a new one can take over, so the check is
        // repeated before resuming.
        if (this != mostCurrent) {
            return;
        }
        main.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        main.processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create through AddMenuItem
        // appear; reflection keeps the call off older API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are kept in a list and turned into real menu entries only in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; the event is raised in onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each entry raises the item's event name in lower case with "_click" added, through
            // B4AMenuItemsClickListener.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook returning true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On newer API levels the back key is posted to the handler and consumed at once; the
            // keypress sub and any finish run after this callback returns.
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled inline; when runDirectly returns false the key goes on to the
            // default handling.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int kc, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, kc);
            // A null result from the keyup sub counts as handled, just like true.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so _handlestartintent on the next resume reads the new one
        // through GetStartingIntent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is done for an instance paused before afterFirstLayout built _activity, or for
        // an instance that is no longer current.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before activity_pause runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout activityBA is null and afterFirstLayout raises the resume
        // itself; later resumes are posted so the event runs after this callback returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission; for two requested
        // permissions, two events are sent, each with the permission name and whether grantResults
        // marks it as granted.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | false;
    }

	/**
	 * Loads the Main layout, then Page4 into the tab strip, then localizes texts, starts ad setup,
	 * initializes analytics, checks the application label, sends the shortcut broadcast and
	 * updates the notification. The order matters: _load_res reads the tab title views, which
	 * exist only after Page4 is loaded.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
		if (Common.Not(shortcutHelper.IsInitialized())) {
			shortcutHelper.InitializeContext(processBA);
		}
		mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
		mostCurrent._tabstrip1.LoadLayout("Page4",BA.ObjectToCharSequence(""));
		_load_res(_firsttime);
		mostCurrent._tabstrip1.ScrollTo(0,true);
		_initad();
		try {
			// An analytics init failure is only recorded as the last exception, and creation goes
			// on.
			mobclickAgent.InitializeStatic("com.umeng.analytics.MobclickAgent");
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("","",0);
		}
		PackageManagerWrapper _pm = new PackageManagerWrapper();
		String _appname = "";
		try {
			_appname = _pm.GetApplicationLabel("");
			Common.LogImpl("","" +_appname,0);
		} catch (Exception e) {
			processBA.setLastException(e);
			mostCurrent._activity.Finish();
		}
		// the activity closes itself when the application label is not the expected one
		if (!_appname.equals("5G Setting")) {
			mostCurrent._activity.Finish();
		}
		// Finish does not stop this sub, so the shortcut and the notification still run on a
		// closing activity.
		_addshortcut();
		// The checkbox is checked when _load_res first creates it, so a fresh start shows the
		// notification.
		if (mostCurrent._notificationcheckbox.getChecked()) {
			_show_notification();
		} else {
			_hide_notification();
		}
		return "";
	}

	/**
	 * Handles the menu and back keys and returns true for both so they are consumed; any other key
	 * returns false, and runDirectly then passes it on to the default handling.
	 */
	public static boolean  _activity_keypress(int _keycode) throws Exception{
		if (_keycode==KeyCodes.KEYCODE_MENU) {
			try {
				mobclickAgent.RunMethod("onEvent",new Object[]{_getcontext().getObject(),"menu_click"});
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
			}
			try {
				// A ready interstitial is shown; otherwise a new load is started and no ad appears
				// for this key press.
				if (mostCurrent._interstitialad.getReady()) {
					Common.LogImpl("","ShowAD",0);
					mostCurrent._interstitialad.Show(mostCurrent.activityBA);
				} else {
					Common.LogImpl("","LoadAD",0);
					_loadad();
				}
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.LogImpl("","",0);
			}
			return true;
		}
		if (_keycode==KeyCodes.KEYCODE_BACK) {
			try {
				mobclickAgent.RunMethod("onEvent",new Object[]{_getcontext().getObject(),"back_click"});
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
			}
			try {
				if (mostCurrent._interstitialad.getReady()) {
					Common.LogImpl("","ShowAD",0);
					mostCurrent._interstitialad.Show(mostCurrent.activityBA);
					// The exit dialog is put off until the ad closes and the activity resumes,
					// where _activity_resume reads this flag.
					exitPending = true;
				} else {
					Common.LogImpl("","LoadAD",0);
					_loadad();
					// With no ad ready the exit dialog is queued right away; the catch below does
					// the same, so the back key always leads to the dialog.
					Common.CallSubDelayed(processBA,getObject(),"showExit");
				}
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.LogImpl("","",0);
				Common.CallSubDelayed(processBA,getObject(),"showExit");
			}
			return true;
		}
		return false;
	}

	public static String  _activity_pause(boolean _userclosed) throws Exception{
		try {
			mobclickAgent.RunMethod("onPause",new Object[]{_getcontext().getObject()});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
		}
		// The notification is updated on pause so the checkbox state in force at pause time is
		// what stays in the status bar.
		if (mostCurrent._notificationcheckbox.getChecked()) {
			_show_notification();
		} else {
			_hide_notification();
		}
		return "";
	}

	public static String  _activity_resume() throws Exception{
		// The starting intent is checked first, so a link in a message body opens on every resume
		// where the intent is new.
		_handlestartintent();
		try {
			mobclickAgent.RunMethod("onResume",new Object[]{_getcontext().getObject()});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
		}
		try {
			if (mostCurrent._interstitialad.getReady()) {
				Common.LogImpl("","ShowAD",0);
				// A ready ad is shown only when neither the first-resume skip nor a pending exit
				// applies; a pending exit means an ad was just shown from the back key.
				if (Common.Not(skipNextAd) && Common.Not(exitPending)) {
					mostCurrent._interstitialad.Show(mostCurrent.activityBA);
				}
			} else {
				Common.LogImpl("","LoadAD",0);
				_loadad();
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("","",0);
		}
		// Cleared on every resume, so only the first resume after process start is skipped.
		skipNextAd = false;
		// The flag is used once: the resume after a back-key ad opens the exit dialog.
		if (exitPending) {
			exitPending = false;
			_showexit();
		}
		return "";
	}

	public static String  _button3_click() throws Exception{
		Common.LogImpl("","Button3_Click",0);
		try {
			mobclickAgent.RunMethod("onEvent",new Object[]{_getcontext().getObject(),"Button3_Click"});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
		}
		try {
			// Tries a settings component first and, if starting it throws, a phone component; a
			// toast is shown only when both fail.
			IntentWrapper _intent = new IntentWrapper();
			_intent.Initialize("android.intent.action.MAIN","");
			_intent.SetComponent("com.android.settings/.RadioInfo");
			Common.StartActivity(processBA,_intent.getObject());
			return "";
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
			try {
				IntentWrapper _intent = new IntentWrapper();
				_intent.Initialize("android.intent.action.MAIN","");
				_intent.SetComponent("com.android.phone/.settings.RadioInfo");
				Common.StartActivity(processBA,_intent.getObject());
				return "";
			} catch (Exception e1) {
				processBA.setLastException(e1);
				Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
				Common.ToastMessageShow(BA.ObjectToCharSequence("Can't setup Phone Info."),false);
				return "";
			}
		}
	}

	/**
	 * Records an analytics event and opens a fixed web page in the browser; an analytics failure
	 * does not stop the browser from opening.
	 */
	public static String  _button4_click() throws Exception{
		try {
			mobclickAgent.RunMethod("onEvent",new Object[]{_getcontext().getObject(),"Button4_Click"});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
		}
		Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		return "";
	}

	public static void  _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
	}

	public static void  _consentstateavailable() throws Exception{
		// Runs the consent flow as a resumable sub driven by processBA.
		new ResumableSub_ConsentStateAvailable(null).resume(processBA, null);
	}

	/**
	 * State machine for the consent check. Trace for an unknown state in the EEA or an unknown
	 * region: 0 reads the consent manager from starter, 1 goes to 3, 3 shows the form and returns
	 * until consent_formresult resumes it in 14, 4 picks 6 (log the result) or 8 (log the error),
	 * then 9 and 10 lead to 12, which loads an ad, and 13 ends. When the state is already known, 1
	 * skips to 10. Outside the EEA no ad is loaded here.
	 */
	public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
		public ResumableSub_ConsentStateAvailable(main parent) {
			this.parent = parent;
		}
		main parent;
		ConsentManager _consent = null;
		boolean _success = false;
		boolean _userprefersadfreeoption = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_consent = starter._consent;
						Common.LogImpl("","ConsentStateAvailable:"+_consent.getConsentState(),0);
						break;
					case 1:
						this.state = 10;
						if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						_consent.ShowConsentForm(main.processBA,"https://consent.example/#privacy",true,true,false);
						Common.WaitFor("consent_formresult", main.processBA, this, null);
						this.state = 14;
						return;
					case 14:
						this.state = 4;
						// The form result event delivers two Booleans: success first, then whether
						// the user prefers the ad-free option.
						_success = (Boolean) result[0];
						_userprefersadfreeoption = (Boolean) result[1];
						break;
					case 4:
						this.state = 9;
						if (_success) {
							this.state = 6;
						} else {
							this.state = 8;
						}
						break;
					case 6:
						this.state = 9;
						Common.LogImpl("","Consent form result: "+Common.SmartStringFormatter("",_consent.getConsentState())+", AdFree: "+Common.SmartStringFormatter("",_userprefersadfreeoption),0);
						break;
					case 8:
						this.state = 9;
						Common.LogImpl("","Error: "+Common.SmartStringFormatter("",Common.LastException(main.mostCurrent.activityBA).getObject()),0);
						break;
					case 9:
						this.state = 10;
						break;
					case 10:
						this.state = 13;
						if (_consent.getIsRequestLocationInEeaOrUnknown()) {
							this.state = 12;
						}
						break;
					case 12:
						this.state = 13;
						_loadad();
						break;
					case 13:
						this.state = -1;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Builds a black glyph in the material icons typeface, then a space and the text; Pop ends the
	 * icon styling so the text keeps the default style. For an icon string and "Phone Info", the
	 * result is the glyph followed by " Phone Info".
	 */
	public static CSBuilder  _buildiconlabel(String _icon,String _text) throws Exception{
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize().Color(Colors.Black).Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(_icon)).Pop()
				.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
		return _cs.PopAll();
	}

	public static Object  _getactivity() throws Exception{
		return new Reflection().GetActivity(processBA);
	}

	/**
	 * Reads the private tabStrip field of the tab strip and its tabsContainer by reflection, and
	 * returns only the children that are TextViews, in tab order; _load_res uses index 0.
	 */
	public static List  _gettabtitleviews(TabStripViewPager _tabstrip) throws Exception{
		JavaObject _tabstripjo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabstrip);
		Reflection _r = new Reflection();
		_r.Target = _tabstripjo.GetField("tabStrip");
		BA.IterableList _tabscontainer = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				_r.GetField("tabsContainer"));
		List _res = new List();
		_res.Initialize();
		int size = _tabscontainer.getSize();
		for (int _i = 0; _i < size; _i++) {
			ConcreteViewWrapper _cvw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					_tabscontainer.Get(_i));
			if (_cvw.getObjectOrNull() instanceof TextView) {
				_res.Add(_cvw.getObject());
			}
		}
		return _res;
	}

	public static JavaObject  _getprocessba() throws Exception{
		JavaObject _ref = new JavaObject();
		// "class <name>" without the "class " prefix
		_ref.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
		// The static processBA field of this class is read by reflection through the class name.
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ref.GetField("processBA"));
	}

	public static JavaObject  _getcontext() throws Exception{
		// Returns the context field of processBA, which the analytics calls pass as their first
		// argument.
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessba().GetField("context"));
	}

	/**
	 * Gives each activity instance fresh, uninitialized wrappers; _load_res initializes the
	 * checkbox and dialog panel itself when they are still uninitialized.
	 */
	public static String  _globals() throws Exception{
		mostCurrent._tabstrip1 = new TabStripViewPager();
		mostCurrent._b4xpageindicator1 = new b4xpageindicator();
		mostCurrent._button3 = new ButtonWrapper();
		mostCurrent._button4 = new ButtonWrapper();
		mostCurrent._label4 = new LabelWrapper();
		mostCurrent._notificationcheckbox = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._dialogpanel = new PanelWrapper();
		mostCurrent._menudialog = new InputDialog.CustomDialog2();
		mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
		return "";
	}

	public static String  _hide_notification() throws Exception{
		// The notification is cancelled only if _show_notification has built it; id 4 is the id
		// used there.
		if (notification.IsInitialized()) {
			notification.Cancel(4);
		}
		return "";
	}

	public static String  _iad_adclosed() throws Exception{
		Common.LogImpl("","Closed",0);
		return "";
	}

	public static String  _iad_adopened() throws Exception{
		Common.LogImpl("","Opened",0);
		return "";
	}

	public static String  _iad_failedtoreceivead(String _error) throws Exception{
		Common.LogImpl("","Failed: "+_error,0);
		return "";
	}

	public static String  _iad_receivead() throws Exception{
		Common.LogImpl("","IAd received. Now wait for the right moment to show the ad.",0);
		return "";
	}

	public static void  _initad() throws Exception{
		// Starts mobile ads initialization and loads the first interstitial once mobileads_ready
		// arrives.
		new ResumableSub_InitAD(null).resume(processBA, null);
	}

	/**
	 * State 0 starts initialization and waits for mobileads_ready; state 1 then calls _loadad and
	 * ends.
	 */
	public static class ResumableSub_InitAD extends BA.ResumableSub {
		public ResumableSub_InitAD(main parent) {
			this.parent = parent;
		}
		main parent;
		AdViewWrapper.MobileAdsWrapper _mobileads = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = -1;
						Common.LogImpl("","InitAD",0);
						_mobileads = new AdViewWrapper.MobileAdsWrapper();
						Common.WaitFor("mobileads_ready", main.processBA, this, _mobileads.Initialize(main.processBA));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_loadad();
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Localizes the first tab title, the menu item, the label and both buttons, then puts the
	 * notification checkbox inside the dialog panel and the panel inside the settings dialog.
	 */
	public static String  _load_res(boolean _firsttime) throws Exception{
		Common.LogImpl("",""+starter._localizer._getlanguage(),0);
		LabelWrapper _tabtitle = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				_gettabtitleviews(mostCurrent._tabstrip1).Get(0));
		// The character code selects one glyph of the material icons font used by _buildiconlabel.
		String _icon = BA.ObjectToString(Common.Chr(59556));
		_tabtitle.setText(BA.ObjectToCharSequence(_buildiconlabel(_icon,starter._localizer._localize("Phone Info")).getObject()));
		mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(starter._localizer._localize("Setting")),"");
		mostCurrent._label4.setText(BA.ObjectToCharSequence(starter._localizer._localize("panel4")));
		mostCurrent._button3.setText(BA.ObjectToCharSequence(starter._localizer._localize("Phone Info")));
		mostCurrent._button4.setText(BA.ObjectToCharSequence(starter._localizer._localize("More Apps")));
		// The checkbox is created and checked only on first use; later calls keep its current
		// state.
		if (Common.Not(mostCurrent._notificationcheckbox.IsInitialized())) {
			mostCurrent._notificationcheckbox.Initialize(mostCurrent.activityBA,"");
			mostCurrent._notificationcheckbox.setChecked(true);
		}
		mostCurrent._notificationcheckbox.setText(BA.ObjectToCharSequence(starter._localizer._localize("Show Notification")));
		if (Common.Not(mostCurrent._dialogpanel.IsInitialized())) {
			mostCurrent._dialogpanel.Initialize(mostCurrent.activityBA,"");
		}
		// A view can have only one parent, so the checkbox and then the panel are detached before
		// being added again on a re-created activity.
		mostCurrent._notificationcheckbox.RemoveView();
		// Sizes are percentages of the current activity: 80% of its width and 10% of its height.
		mostCurrent._dialogpanel.AddView(mostCurrent._notificationcheckbox.getObject(),0,0,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
		mostCurrent._dialogpanel.RemoveView();
		mostCurrent._menudialog.AddView(mostCurrent._dialogpanel.getObject(),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
		return "";
	}

	/**
	 * Starts an interstitial load that respects consent. For requests from the EEA or an unknown
	 * region, a non-personalized state adds the non-personalized flag and an unknown state returns
	 * with no load. Any other case sends a default request.
	 */
	public static String  _loadad() throws Exception{
		AdViewWrapper.AdRequestBuilderWrapper _request = new AdViewWrapper.AdRequestBuilderWrapper();
		_request.Initialize();
		ConsentManager _consent = starter._consent;
		if (_consent.getIsRequestLocationInEeaOrUnknown()) {
			if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) {
				_request.NonPersonalizedAds();
			} else if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) {
				return "";
			}
		}
		// The interstitial wrapper is initialized again before every load.
		mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"","");
		mostCurrent._interstitialad.LoadAdWithBuilder(mostCurrent.activityBA,_request.getObject());
		return "";
	}

	public static String  _mnu_click() throws Exception{
		// Shows the settings dialog with the localized title; its content is the panel that holds
		// the notification checkbox.
		mostCurrent._menudialog.Show(starter._localizer._localize("Setting"),starter._localizer._localize(""),"","",mostCurrent.activityBA,(Bitmap) Common.Null);
		return "";
	}

    public static void initializeProcessGlobals() {
        // The flag is set before the globals run, so a failing run is not repeated; checked
        // exceptions come out as RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                detecter._process_globals();
                firebasemessaging._process_globals();
                starter._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // XORs the bytes with the package name, version name, version code and a value derived from key
    public static String decodeString(byte[] data, int key) throws Exception {
        new Runnable() {
            {
                // Integer division, so keys 9, 10 and 11 give the same value.
                int keyValue = key / 3 + 67433;
                if (main.keyParts == null) {
                    main.keyParts = new byte[4][];
                    main.keyParts[0] = BA.packageName.getBytes("UTF8");
                    main.keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    // A per-call key part; the first three parts are filled once and then reused.
                    if (main.keyParts[1].length == 0) {
                        main.keyParts[1] = "".getBytes("UTF8");
                    }
                    // Only the low byte of the version code is used.
                    main.keyParts[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                // The computed value goes in big-endian order: most significant byte first.
                main.keyParts[3] = new byte[]{(byte) (keyValue >>> 24), (byte) (keyValue >>> 16), (byte) (keyValue >>> 8), (byte) keyValue};
                // Each of the four parts is applied over the whole array in place, repeating
                // cyclically through index modulo its length; since XOR is commutative, the order
                // of the parts does not change the result. The caller's array is changed.
                for (int part = 0; part < 4; part++) {
                    int index = 0;
                    try {
                        for (; index < data.length; index++) {
                            data[index] ^= main.keyParts[part][index % main.keyParts[part].length];
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(data, "UTF8");
    }

	public static void  _msgbox_result(int _result) throws Exception{
	}

/**
 * Scales a bitmap to a 48 dp square: at density 2.0 that is 96 by 96 pixels. A bitmap already that
 * size is returned unchanged, and others are stretched without keeping their aspect ratio.
 * _addshortcut calls it by name through shortcutHelper.
 */
public Bitmap shortcutIcon(Bitmap bitmap){
  int newSize = (int)(48 * this.getResources().getDisplayMetrics().density);
  if (bitmap.getWidth() != newSize || bitmap.getHeight() != newSize) {
      return Bitmap.createScaledBitmap(bitmap, newSize, newSize, true);
  }
  return bitmap;
}

	public static void  _mobileads_ready() throws Exception{
	}

	public static String  _process_globals() throws Exception{
		mobclickAgent = new JavaObject();
		shortcutHelper = new JavaObject();
		// The first resume of the process shows no ad; see _activity_resume.
		skipNextAd = true;
		exitPending = false;
		lastIntent = new IntentWrapper();
		notification = new NotificationWrapper();
		return "";
	}

	public static String  _handlestartintent() throws Exception{
		IntentWrapper _intent = mostCurrent._activity.GetStartingIntent();
		Common.LogImpl("",_intent.ExtrasToString(),0);
		// Only a starting intent that differs from the last one handled is processed, so
		// re-resuming with the same intent opens nothing.
		if (!lastIntent.equals(_intent)) {
			lastIntent = _intent;
			if (_intent.HasExtra("body")) {
				String _body = BA.ObjectToString(_intent.GetExtra("body"));
				if (_body.contains("https://")) {
					String _url = _body.substring(_body.indexOf("https://"));
					Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_url));
				} else if (_body.contains("http://")) {
					String _url = _body.substring(_body.indexOf("http://"));
					Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_url));
				}
			}
		}
		return "";
	}

	public static String  _addshortcut() throws Exception{
		preferenceactivity.PreferenceManager _pm = new preferenceactivity.PreferenceManager();
		// A stored preference flag makes the shortcut broadcast go out only once; it is set only
		// after the broadcast has been sent.
		if (_pm.GetBoolean("")) {
			return "";
		}
		Common.LogImpl("","",0);
		IntentWrapper _intent = new IntentWrapper();
		_intent.Initialize("","");
		_intent.SetComponent("");
		IntentWrapper _shortcutintent = new IntentWrapper();
		_shortcutintent.Initialize("","");
		_shortcutintent.PutExtra("android.intent.extra.shortcut.INTENT",_intent.getObject());
		_shortcutintent.PutExtra("android.intent.extra.shortcut.NAME","5G Setting");
		CanvasWrapper.BitmapWrapper _icon = new CanvasWrapper.BitmapWrapper();
		// The icon from the assets is resized through shortcutIcon before being placed in the
		// shortcut extras.
		Object[] args = new Object[]{Common.LoadBitmap(File.getDirAssets(),"icons.png").getObject()};
		_shortcutintent.PutExtra("android.intent.extra.shortcut.ICON",
				AbsObjectWrapper.ConvertToWrapper(_icon,
				shortcutHelper.RunMethod("shortcutIcon",args)).getObject());
		// Sends the launcher's install-shortcut broadcast carrying the target intent, name and
		// icon.
		_shortcutintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		Phone.SendBroadcastIntent(_shortcutintent.getObject());
		_pm.SetBoolean("",true);
		return "";
	}

	/**
	 * Builds a notification with the application label as title and localized text, passing this
	 * activity class, and posts it with id 4, so each call replaces the previous one and
	 * _hide_notification can cancel it.
	 */
	public static String  _show_notification() throws Exception{
		nb6 _notif = new nb6();
		nb6 _builder = _notif._initialize(processBA,"default",B4AApplication.getLabelName(),"");
		// The small icon is the asset bitmap resized to 24 by 24 dip.
		_builder._smallicon(Common.LoadBitmapResize(File.getDirAssets(),"icons.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false));
		String _labelname = B4AApplication.getLabelName();
		notification = _notif._build(_labelname,starter._localizer._localize("Tap here to set"),"tag1",getObject());
		notification.Notify(4);
		return "";
	}

	public static void  _showexit() throws Exception{
		new ResumableSub_showExit(null).resume(processBA, null);
	}

	/**
	 * Exit dialog flow: state 0 shows an async message box and waits; state 7 stores the clicked
	 * button. Positive finishes the activity, negative opens a browser page built from this
	 * package name, and any other result, such as Cancel, just ends the flow.
	 */
	public static class ResumableSub_showExit extends BA.ResumableSub {
		public ResumableSub_showExit(main parent) {
			this.parent = parent;
		}
		main parent;
		int _result = 0;
		String _moreurl = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_result = 0;
						Common.Msgbox2Async(BA.ObjectToCharSequence(starter._localizer._localize("Exit the 5G Setting App?")),
								BA.ObjectToCharSequence(starter._localizer._localize("Exit")),
								starter._localizer._localize(""),
								starter._localizer._localize("Cancel"),
								starter._localizer._localize("Rate me!"),
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),Common.Null),
								main.processBA,false);
						Common.WaitFor("", main.processBA, this, null);
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (Integer) result[0];
						break;
					case 1:
						this.state = 6;
						if (_result==DialogResponse.POSITIVE) {
							this.state = 3;
						} else if (_result==DialogResponse.NEGATIVE) {
							this.state = 5;
						}
						break;
					case 3:
						this.state = 6;
						main.mostCurrent._activity.Finish();
						break;
					case 5:
						this.state = 6;
						_moreurl = "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
						Common.StartActivity(main.processBA,Phone.PhoneIntents.OpenBrowser(_moreurl));
						break;
					case 6:
						this.state = -1;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Keeps the page indicator in step with the selected tab page.
	 */
	public static String  _tabstrip1_pageselected(int _position) throws Exception{
		mostCurrent._b4xpageindicator1._setindex(_position);
		return "";
	}

    /**
     * Posted by onResume; the weak reference lets a queued message skip a replaced or destroyed
     * instance, and the resume event is raised only while that instance is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mostCurrent = main.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (mostCurrent != main.mostCurrent) {
                    return;
                }
                main.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null result from the keypress sub counts as handled. An explicit false finishes the
         * activity for the back key and returns false for any other key, so onKeyDown passes it
         * on. For a back key posted through run, the result is ignored.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender.
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then fixes the layout
     * params to the measured size and runs afterFirstLayout once; it stops early if that already
     * ran or no activity is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (main.afterFirstLayout) {
                return;
            }
            if (main.mostCurrent == null) {
                return;
            }
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }
}
