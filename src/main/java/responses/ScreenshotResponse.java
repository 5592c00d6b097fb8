package responses;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The body of every answer of the app's server: a STATUS, a MESSAGE and a RESULT of any shape.
 * ApiResponseHandler hands it on as JSON, which the callers parse into their own models.
 */
public class ScreenshotResponse {

    @SerializedName("STATUS")
    private JsonElement status;
    @SerializedName("MESSAGE")
    private String message;
    @SerializedName("RESULT")
    private JsonElement result;
}
