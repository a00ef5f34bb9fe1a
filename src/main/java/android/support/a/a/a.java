/*
 * Asks for runtime permissions under request code 103: through the platform call from API 23,
 * otherwise by posting a b, but only for activities that implement c.
 */
package android.support.a.a;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class a extends android.support.a.b.a {
  public static void a(Activity activity, String[] permissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      activity.requestPermissions(permissions, 103);
    } else if (activity instanceof c) {
      new Handler(Looper.getMainLooper()).post(new b(permissions, activity));
    }
  }
}
