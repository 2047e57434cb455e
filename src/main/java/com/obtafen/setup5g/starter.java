/*
 * An Android service that sets up the process's shared state. onCreate makes the process BA,
 * registers this class's static underscore methods as subs, runs the process globals through main,
 * and then raises service_create. That event loads the localizer texts from the asset
 * localizer.txt and queues main's ConsentStateAvailable. The globals must run before the event,
 * because only _process_globals assigns _localizer.
 */
package com.obtafen.setup5g;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/** The starter service: created before main's layout, it holds the process's localizer and consent. */
public class starter extends Service {
	public static BA processBA;
	public static localizer _localizer = null;
	public static ConsentManager _consent = null;

    @Override
    public void onCreate() {
        super.onCreate();
        processBA = new BA(this, null, null, "", "");
        // This registers _service_create under the name "service_create", so the raiseEvent call
        // below can find it.
        processBA.loadHtSubs(starter.class);
        main.initializeProcessGlobals();
        processBA.raiseEvent(null, "service_create");
        ServiceHelper.StarterHelper.starterCreated();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

	public static String  _process_globals() throws Exception{
		_localizer = new localizer();
		_consent = new ConsentManager();
		return "";
	}

	public static String  _service_create() throws Exception{
		_localizer._initialize(processBA,"localizer.txt");
		// The sub is queued rather than called, so it runs later through the looper and not inside
		// onCreate.
		Common.CallSubDelayed(processBA,main.getObject(),"ConsentStateAvailable");
		return "";
	}
}
