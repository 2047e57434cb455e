/*
 * Wraps a Notification.Builder. _initialize creates the channel and a builder bound to it,
 * _smallicon sets the icon, and _build adds the title, the text and a tap action, then returns the
 * built notification in a B4A wrapper. _initialize has to come first, since the other methods use
 * _nbuilder, and the setters return this so that calls can chain.
 */
package com.obtafen.setup5g;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;

import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Builds a notification on its channel; a tap opens the given activity. */
public class nb6 {
	public Notification.Builder _nbuilder = null;

	public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
		// MIN, LOW, DEFAULT and HIGH are Android's importances 1 to 4; any other is the default one
		int _level = Arrays.asList("MIN","LOW","DEFAULT","HIGH").indexOf(_importance) + 1;
		// For example, "LOW" gives indexOf 1 plus 1, which is level 2, while an unknown name such
		// as "URGENT" gives -1 plus 1, which is 0 and picks IMPORTANCE_DEFAULT.
		BA.applicationContext.getSystemService(NotificationManager.class).createNotificationChannel(
				new NotificationChannel(_channelid,_channelname,_level == 0 ? NotificationManager.IMPORTANCE_DEFAULT : _level));
		_nbuilder = new Notification.Builder(BA.applicationContext,_channelid);
		return this;
	}

	public nb6  _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
		_nbuilder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
		return this;
	}

	public NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
		// _activity must be a Class, because it is cast to one. The tag reaches the opened
		// activity as the extra "Notification_Tag".
		Intent _intent = new Intent(BA.applicationContext,(Class<?>) _activity).putExtra("Notification_Tag",_tag);
		// Request code 0 together with FLAG_UPDATE_CURRENT means that a later _build for the same
		// activity reuses the same PendingIntent and overwrites its extras. Every notification
		// from this builder that opens that activity then carries the newest tag.
		_nbuilder.setContentTitle(_title).setContentText(_content).setAutoCancel(true).setContentIntent(
				PendingIntent.getActivity(BA.applicationContext,0,_intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		return AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(),_nbuilder.build());
	}
}
