package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.os.Bundle;

final class SplashThread extends Thread
{
	final SplashActivity splashActivity;
	SplashThread(SplashActivity splashActivity)
	{
		super();
		this.splashActivity = splashActivity;
	}
	public final void run()
	{
		try {

			// Three-second splash; the home screen opens in finally even if the sleep is
			// interrupted, unless Back has closed the splash meanwhile.
			sleep(3000);

		} 
		catch(InterruptedException ie)
		{
			ie.printStackTrace();
		}
		finally
		{
			Intent i = new Intent(splashActivity,Fun_Guru_HomeActivity.class);
			Bundle bun = new Bundle();
			bun.putInt("flag", 1);
			i.putExtras(bun);
			if (!splashActivity.isFinishing())
				splashActivity.startActivity(i);
			splashActivity.finish();
		}

	}
}
