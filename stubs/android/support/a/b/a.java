package android.support.a.b;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's context helper, which can't be had under this name: only
 * the permission check the app calls.
 */
public class a {

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds the permission. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
