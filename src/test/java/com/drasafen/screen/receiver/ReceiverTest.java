package com.drasafen.screen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.download.job.DownloadJob;

import com.drasafen.screen.AppController;
import com.drasafen.screen.model.db.AppLogList;
import com.drasafen.screen.model.db.DownloadURL;

import event.MinuteTickEvent;

import io.socket.client.Manager;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final List<Object> posted = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private String socketId;
    private final Socket socket = new Socket(new Manager(), "/", null) {
        @Override
        public String id() {
            return socketId;
        }

        @Override
        public Socket open() {
            calls.add("connect");
            return this;
        }

        @Override
        public Socket close() {
            calls.add("disconnect");
            return this;
        }
    };
    private final ConnectivityReceiver network = new ConnectivityReceiver();
    private final TimeChangeReceiver tick = new TimeChangeReceiver();

    @Before
    public void setUp() {
        // A first broadcast of no interest injects the graph's socket, which would dial the server
        // the code names; the test's socket takes its place.
        network.onReceive(app, new Intent("none"));
        network.socket = socket;
        tick.onReceive(app, new Intent("none"));
        tick.socket = socket;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Test
    public void theNetworkGoingDownClearsTheQueueAndComingBackReconnectsEachLogged() {
        NetworkInfo online = cm.getActiveNetworkInfo();
        DownloadJob.downloadUrls.add(new DownloadURL());
        shadowOf(cm).setActiveNetworkInfo(null);

        network.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertTrue(DownloadJob.downloadUrls.isEmpty());
        assertTrue(calls.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        network.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertEquals("[disconnect, connect]", calls.toString());
        assertEquals("[Internet Disconnected 6, Internet Connected 5]", log());
    }

    @Test
    public void theNetworkBroadcastDeliveredOnRegistrationIsNoChange() {
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        app.registerReceiver(network, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls.isEmpty());
        assertEquals("[]", log());
    }

    @Test
    public void theMinuteTickIsPostedAndBringsBackOnlyADroppedSocket() {
        socketId = "sid-1";
        tick.onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        assertTrue(calls.isEmpty());

        socketId = null;
        tick.onReceive(app, new Intent(Intent.ACTION_TIME_TICK));

        assertEquals("[disconnect, connect]", calls.toString());
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof MinuteTickEvent);
    }

    private String log() {
        return AppController.peekInstance().getDatabase().appLogDao().getByDeviceUniqueId("").stream()
                .map(row -> row.getDeviceStatus() + " " + row.getDevicePasscode()).collect(Collectors.toList()).toString();
    }
}
