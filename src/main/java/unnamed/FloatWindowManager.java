/*
 * Decides whether the app may draw overlay windows, and opens the screen where the user can grant
 * that permission. Below API 23 it asks RomUtils which ROM family the device runs and hands the
 * work to that family's helper class. One family is instead checked by querying a system content
 * provider for the app's window mode. On API 23 and above, checkDefaultPermission and
 * requestPermissionDefault use the platform overlay setting, read and opened through reflection. A
 * lazily created singleton serves the instance methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatWindowManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built object
     * to another thread.
     */
    public static volatile FloatWindowManager instance;

    /**
     * 获取单例
     */
    public static FloatWindowManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public static void openOverlaySettings(Context context) throws IllegalAccessException, NoSuchFieldException {
        // The action constant is read through reflection, so a missing field surfaces as
        // NoSuchFieldException to the caller.
        Field actionMangeOverlayPermission = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(actionMangeOverlayPermission.get(null).toString());
        // NEW_TASK is required because the context may not be an Activity, and starting an
        // activity from a non-Activity context needs it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI makes the settings screen open on this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Returns the app's window mode, and callers treat 0 as allowed. If the first provider returns
     * no cursor or no matching row, the answer comes from getVivoWindowMode instead.
     */
    public static int getIqooWindowMode(Context context) {
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String packageName = context.getPackageName();
        Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", new String[]{packageName}, null);
        if (cursor != null) {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return mode;
            } else {
                cursor.close();
                return getVivoWindowMode(context);
            }
        } else {
            return getVivoWindowMode(context);
        }
    }

    /**
     * Starts at 1, so when the provider is absent or has no row for the package the result is 1,
     * and callers comparing against 0 report no permission.
     */
    public static int getVivoWindowMode(Context context) {
        String pkgname = context.getPackageName();
        int mode = 1;
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String selection = "pkgname = ?";
        String[] selectionArgs = {pkgname};
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    mode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                }
            } finally {
                // The finally block closes the cursor even if reading the column throws.
                cursor.close();
            }
        }
        return mode;
    }

    /**
     * Below API 23 the first matching ROM check wins, so the order of branches decides which
     * helper answers. From API 23 on, every device goes to checkDefaultPermission, which still
     * tries the Meizu and Vivo branches before the platform check.
     */
    public boolean hasFloatWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.isMiuiRom()) {
                return checkMiuiPermission(context);
            } else if (RomUtils.isMeizuRom()) {
                return checkMeizuPermission(context);
            } else if (RomUtils.isHuaweiRom()) {
                return checkHuaweiPermission(context);
            } else if (RomUtils.is360Rom()) {
                return checkQikuPermission(context);
            } else if (RomUtils.isOppoRom()) {
                return checkOppoPermission(context);
            } else if (VivoRomUtils.isVivoRom()) {
                int iqooMode = getIqooWindowMode(context);
                return iqooMode == 0;
            } else {
                return checkDefaultPermission(context);
            }
        } else {
            return checkDefaultPermission(context);
        }
    }

    /**
     * Below API 23, a device that matches none of the five listed ROM checks gets no request at
     * all.
     */
    public void requestFloatWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.isMiuiRom()) {
                requestMiuiPermission(context);
            } else if (RomUtils.isMeizuRom()) {
                requestMeizuPermission(context);
            } else if (RomUtils.isHuaweiRom()) {
                requestHuaweiPermission(context);
            } else if (RomUtils.is360Rom()) {
                requestQikuPermission(context);
            } else if (RomUtils.isOppoRom()) {
                requestOppoPermission(context);
            }
        } else {
            requestPermissionDefault(context);
        }
    }

    public final boolean checkHuaweiPermission(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    public final boolean checkMiuiPermission(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    public final boolean checkMeizuPermission(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    public final boolean checkQikuPermission(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    public final boolean checkOppoPermission(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    /**
     * Result starts as true. Worked case: below API 23 on a device matching no ROM check,
     * hasFloatWindowPermission falls through to here, neither branch applies and the SDK test
     * fails, so it returns true.
     */
    public final boolean checkDefaultPermission(Context context) {
        boolean result = true;
        if (RomUtils.isMeizuRom()) {
            return checkMeizuPermission(context);
        } else if (VivoRomUtils.isVivoRom()) {
            int iqooMode = getIqooWindowMode(context);
            result = iqooMode == 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                // invoke returns an Object, which the cast unboxes into the boolean result.
                result = (Boolean) method.invoke(null, context);
            } catch (Exception e) {
                // On a reflection failure the error is only logged and result keeps its earlier
                // value.
                Log.e("FloatWindowManager", Log.getStackTraceString(e));
            }
        }
        return result;
    }

    public final void requestQikuPermission(Context context) {
        QikuUtils.applyPermission(context);
    }

    public final void requestHuaweiPermission(Context context) {
        HuaweiUtils.applyPermission(context);
    }

    public final void requestMeizuPermission(Context context) {
        MeizuUtils.applyPermission(context);
    }

    public final void requestMiuiPermission(Context context) {
        MiuiUtils.applyPermission(context);
    }

    public final void requestOppoPermission(Context context) {
        OppoUtils.applyPermission(context);
    }

    /**
     * The Meizu test comes before the API-level test, so that ROM uses its own screen on any API
     * level; other devices below API 23 get nothing from this method.
     */
    public final void requestPermissionDefault(Context context) {
        if (RomUtils.isMeizuRom()) {
            requestMeizuPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                Log.e("FloatWindowManager", Log.getStackTraceString(e));
            }
        }
    }
}
