package api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.Prefs;

/**
 * The parameters of the REST calls and the fields every socket emit carries: the kind of device
 * and the unique id the server gave it ("" before it registers).
 */
public class ApiRequestFactory {

    private static final String DEVICE_TYPE = "android";

    public static void addCommonParams(JSONObject json) throws JSONException {
        for (Map.Entry<String, String> entry : createDefaultParams().entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
    }

    /** The link check: the common fields alone. */
    public static HashMap<String, String> createDefaultParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_type", DEVICE_TYPE);
        params.put("device_unique_id", Prefs.getString("device_unique_id", ""));
        return params;
    }

    /** The link code fetch of a registered device: its id and the code it was last given. */
    public static HashMap<String, String> createRegisterParams() {
        HashMap<String, String> params = createDefaultParams();
        params.put("device_link_code", Prefs.getString("device_link_code", ""));
        return params;
    }

    /** The registration: the common fields with what the device reports about itself. */
    public static HashMap<String, String> createDeviceParams(String deviceId, String deviceModel, String macAddress, String appVersion) {
        HashMap<String, String> params = createDefaultParams();
        params.put("device_unique_id", deviceId);
        params.put("device_model", deviceModel);
        params.put("mac_address", macAddress);
        params.put("app_version", appVersion);
        return params;
    }
}
