package support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.drasafen.screen.AppController;

import java.util.Locale;

/**
 * What the device reports about itself when it registers.
 */
public class DeviceInfoProvider {

    public static final Config CONFIG = new Config();

    public static class Config {

        /**
         * The model name; with withMaker the maker comes first, unless the model already starts
         * with it ("Google Pixel 7", not "Google Google Pixel 7").
         */
        public String getDeviceModel(boolean withMaker) {
            String model = Build.MODEL;
            if (withMaker && !model.toLowerCase(Locale.ROOT).startsWith(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                return Build.MANUFACTURER + " " + model;
            }
            return model;
        }

        /** The installed version name, "" if the package can't be read. */
        public String getAppVersion() {
            Context context = AppController.peekInstance();
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}
