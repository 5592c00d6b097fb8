package B4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    @Test
    public void withoutANetworkTheSplashIsToldToRetry() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StringBuilder answers = new StringBuilder();

        AppBootstrap.create(app, null).start(new AppBootstrap.BootstrapListener() {
            @Override
            public void onFinishSplash() {
                answers.append("finish");
            }

            @Override
            public void onRetry() {
                answers.append("retry");
            }
        });

        assertEquals("retry", answers.toString());
    }
}
