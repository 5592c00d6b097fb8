package com.drasafen.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.drasafen.screen.receiver.ConnectivityReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import z4.ConnectivityReceiverInjector;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void theApplicationFromTheManifestInjectsItsGraph() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();

        assertSame(app, AppController.getSharedInstance());
        assertNotNull(app.sessionManager);
        assertNotNull(app.getDatabase());
        assertNotNull(app.socket);
        // the graph hands every injected class the same socket
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        ((ConnectivityReceiverInjector) app.generatedComponent()).inject(receiver);
        assertSame(app.socket, receiver.socket);
    }
}
