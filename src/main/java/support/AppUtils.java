package support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.drasafen.screen.AppController;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's helpers: screen capture and overlay state, the device's network, the download folder
 * and the date-time text the schedule tables compare.
 */
public class AppUtils {

    /** The date-time text of the schedule tables, compared as text in their queries. */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The screen capture state, which LinkDeviceActivity (re)starts. */
    private static boolean screenCaptureEnabled;

    public static boolean isScreenCaptureEnabled() {
        return screenCaptureEnabled;
    }

    public static void disableScreenCapture() {
        screenCaptureEnabled = false;
    }

    public static void startCapture() {
        screenCaptureEnabled = true;
    }

    /** Whether the app may draw over other apps; granted at install below Android 6. */
    public static boolean isOverlayGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system's overlay setting for this app; its result comes back as request 1002. */
    public static void requestOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 1002);
        }
    }

    /**
     * The app has no overlay service (none in its code or manifest), so there is nothing to start;
     * what the overlay gives, starting activities from the background, comes with the permission.
     */
    public static void startOverlayService(Context context) {
    }

    /** The first network interface's hardware address as AA:BB:..., "" when none is readable. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (networkInterface.isLoopback() || address == null || address.length == 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return mac.toString();
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    public static boolean isInternetAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.peekInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The folder downloads are saved and unpacked in, the one VMediaView plays from. */
    public static File getAppDir(Context context) {
        return new File(context.getFilesDir(), "SampleDigitalMenuZip");
    }

    /** Removes an unpacked HTML folder, with everything in it, from the download folder. */
    public static void deleteHtmlFolder(Context context, String folderName) {
        deleteRecursively(new File(getAppDir(context), folderName));
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * A server date-time, in UTC as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-ddTHH:mm:ss..." (the rest is
     * ignored), as local time in the schedule tables' format; text that isn't one comes back as it
     * is.
     */
    public static String convertDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        SimpleDateFormat utc = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ROOT).format(utc.parse(serverDate.replace('T', ' ')));
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /** Now, in local time, in the schedule tables' format. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ROOT).format(new Date());
    }
}
