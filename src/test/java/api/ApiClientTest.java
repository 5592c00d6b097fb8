package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drasafen.screen.model.LinkDeviceResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import responses.ScreenshotResponse;

import retrofit2.Response;

public class ApiClientTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    private JSONObject json;
    private boolean success;

    /** The build's setting (pom: a loopback address), which the other tests' sockets must keep. */
    private final String setting = System.getProperty("screen.server");

    @After
    public void restoreServerSetting() {
        System.setProperty("screen.server", setting);
    }

    private void answer(MockResponse answer) throws Exception {
        System.setProperty("screen.server", server.url("/").toString());
        server.enqueue(answer);
        HashMap<String, String> params = new HashMap<>();
        params.put("device_unique_id", "u-1");
        Response<ScreenshotResponse> response = ApiClient.getService().registerDevice(params).execute();
        ApiResponseHandler.handle(response, new ApiResponseHandler.ResponseCallback() {
            @Override
            public void onResult(JSONObject result, boolean ok) {
                json = result;
                success = ok;
            }

            @Override
            public void onError(String errorMsg) {
                fail(errorMsg);
            }
        });
    }

    @Test
    public void aRegisterCallPostsItsFormToTheServerSettingAndHandsOnTheAnswer() throws Exception {
        answer(new MockResponse().setBody("{\"STATUS\":200,\"MESSAGE\":\"ok\",\"RESULT\":{\"is_device_linked\":\"0\",\"device_link_code\":\"AB12\"}}"));

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/register_device", request.getPath());
        assertEquals("device_unique_id=u-1", request.getBody().readUtf8());
        assertTrue(success);
        LinkDeviceResponse parsed = new Gson().fromJson(json.toString(), LinkDeviceResponse.class);
        assertEquals("AB12", parsed.getRESULT().getDeviceLinkCode());
    }

    @Test
    public void aStatusOtherThan200IsAFailureAlsoInAnHttpErrorBody() throws Exception {
        answer(new MockResponse().setResponseCode(501).setBody("{\"STATUS\":501,\"MESSAGE\":\"Session out\"}"));

        assertFalse(success);
        assertEquals(501, json.getInt("STATUS"));
        assertEquals("Session out", json.getString("MESSAGE"));
    }
}
