/*
 * One-second tick for the countdown field of Fun_Guru_butelkaActivity2. Each run adds one until
 * countdown reaches countdownSeconds, then resets it to 0. It then posts countdownTask on the
 * activity's handler again after 1000 ms.
 */
package com.ralvitix.hd.night.vision.camera.app;

final class CountdownRunnable2
    implements Runnable
{
    final Fun_Guru_butelkaActivity2 butelkaActivity;
    
    CountdownRunnable2(Fun_Guru_butelkaActivity2 butelkaActivity)
    {
        this.butelkaActivity = butelkaActivity;
    }
    
    public final void run()
    {
        if (butelkaActivity.countdown < butelkaActivity.countdownSeconds)
        {
            butelkaActivity.countdown++;
        } else
        {
            butelkaActivity.countdown = 0;
        }
        butelkaActivity.handler.postDelayed(butelkaActivity.countdownTask, 1000L);
    }
}
