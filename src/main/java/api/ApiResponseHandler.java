package api;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import responses.ScreenshotResponse;

import retrofit2.Response;

/**
 * Turns an answer of the server into the JSON the callers read. STATUS 200 is a success; any
 * other STATUS, also in the body of an HTTP error, is handed on as a failure with its JSON.
 */
public class ApiResponseHandler {

    public interface ResponseCallback {
        void onResult(JSONObject json, boolean success);

        void onError(String errorMsg);
    }

    /**
     * An answer that holds no JSON at all gives onError with the HTTP code and message.
     */
    public static void handle(Response<ScreenshotResponse> response, ResponseCallback callback) {
        JSONObject json;
        try {
            if (response.body() != null) {
                json = new JSONObject(new Gson().toJson(response.body()));
            } else {
                ResponseBody errorBody = response.errorBody();
                json = new JSONObject(errorBody != null ? errorBody.string() : "");
            }
        } catch (JSONException | IOException e) {
            callback.onError(response.code() + " " + response.message());
            return;
        }
        callback.onResult(json, json.optInt("STATUS") == 200);
    }
}
