package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import promo.PromoServer;

/**
 * Starts the promotion server stand-in for a test, and runs the app's AsyncTasks one after
 * another, as AsyncTask.execute does, on a thread that the test can wait on.
 */
final class Promotion extends ExternalResource {
    private PromoServer server;
    private ExecutorService tasks;

    @Override
    protected void before() throws Exception {
        server = new PromoServer();
        renew();
    }

    @Override
    protected void after() {
        server.stop();
        // Interrupts any task still running when the test ends.
        tasks.shutdownNow();
    }

    private void renew() {
        // One thread runs the tasks in the order they were started, as AsyncTask.execute does.
        tasks = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    String url(String page) {
        return server.url(page);
    }

    /** Waits for the tasks started so far, then lets the main looper run what they posted. */
    void await() throws InterruptedException {
        // After shutdown the executor takes no new tasks, so renew must install a fresh one before
        // anything else starts; the test fails after 20 seconds.
        tasks.shutdown();
        assertTrue(tasks.awaitTermination(20, TimeUnit.SECONDS));
        renew();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
