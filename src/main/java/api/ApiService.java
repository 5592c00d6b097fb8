package api;

import java.util.Map;

import responses.ScreenshotResponse;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The REST calls SplashActivity makes. Each posts its parameters as a form and gets the server's
 * STATUS / MESSAGE / RESULT answer back.
 */
public interface ApiService {

    /** Asks whether the registered device has been linked to an account. */
    @FormUrlEncoded
    @POST("api/link_device")
    Call<ScreenshotResponse> linkDevice(@FieldMap Map<String, String> params);

    /** Asks for the device's link code and details. */
    @FormUrlEncoded
    @POST("api/fetch_link_code")
    Call<ScreenshotResponse> fetchLinkCode(@FieldMap Map<String, String> params);

    /** Registers the device; the answer carries its unique id, link code and instructions. */
    @FormUrlEncoded
    @POST("api/register_device")
    Call<ScreenshotResponse> registerDevice(@FieldMap Map<String, String> params);
}
