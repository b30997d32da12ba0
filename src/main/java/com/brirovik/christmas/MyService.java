package com.brirovik.christmas;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music. The tune is made and started once, when the service is created, so starting
 * the running service again plays no second tune; stopping the service stops and releases it.
 */
public class MyService extends Service {

	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Made here and not on each start, so a second start keeps the one tune.
		player = MediaPlayer.create(this, R.raw.music);
		player.setLooping(true);
		player.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stop before release; a released player cannot be used again.
		player.stop();
		player.release();
	}
}
