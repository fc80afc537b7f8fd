package com.selvidex.notinnot;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

//background service that MainActivity and ShowMessages start before posting a note
public class MyService extends Service {

	//the service is only started, never bound
	@Override
	public IBinder onBind(Intent intent) {
		// A null binder means the service offers no interface to bind to.
		return null;
	}
}
