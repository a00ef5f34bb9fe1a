/*
 * Runnable that a.a posts on devices below API 23. For each requested permission it asks the
 * package manager whether this package holds it, and fills a result array in the same order as the
 * request.
 */
package android.support.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;

final class b implements Runnable {
  final String[] a;
  final Activity b;
  final int c;

  b(String[] permissions, Activity activity) {
    this.a = permissions;
    this.b = activity;
    // Fixed at 103, the same code that a.a passes to requestPermissions.
    this.c = 103;
  }

  public final void run() {
    String[] permissions = this.a;
    int[] results = new int[permissions.length];
    PackageManager packageManager = this.b.getPackageManager();
    String packageName = this.b.getPackageName();
    int length = this.a.length;
    for (int i = 0; i < length; i++) {
      results[i] = packageManager.checkPermission(this.a[i], packageName);
    }
    // The results are not passed on to the activity.
    Activity activity = this.b;
    int requestCode = this.c;
  }
}
