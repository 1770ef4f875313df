/*
 * Helpers the app tests share. setUp starts StandInServer once per JVM on a free port and points
 * the app at it through system properties, unless api.base.url is already set; each call also
 * drops the cached SharedPreference instance and restores the network. network(false) cuts off
 * every connection the app opens from then on by routing it through a proxy on a closed port. The
 * other helpers open screens from the intent a click fired, read view texts, pick entries of
 * choice dialogs, and wait for asynchronous answers.
 */
package com.prirerio.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prirerio.b2c.utils.SharedPreference;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** What the app tests share: the stand-in server, started once unless the run points at a running one. */
public final class StandIn {
    /**
     * Shared by every test in the JVM; it stays null when api.base.url was given from outside.
     */
    public static StandInServer server;
    /**
     * Captures the JVM's default selector when the class loads, before network(false) can replace
     * it, so network(true) can restore it.
     */
    static final ProxySelector DIRECT = ProxySelector.getDefault();

    /** Starts the stand-in in-process (unless api.base.url is set) and forgets the last test's preferences. */
    public static void setUp() throws IOException {
        if (server == null && System.getProperty("api.base.url") == null) {
            // Port 0 makes the server pick any free port; the URLs it reports carry the chosen
            // port.
            server = StandInServer.start(0);
            System.setProperty("api.base.url", server.apiUrl());
            System.setProperty("nlp.base.url", server.nlpUrl());
            System.setProperty("maps.base.url", server.mapsUrl());
        }
        // Drops the cached singleton so that the next getInstance builds a fresh one against this
        // test's application.
        SharedPreference.myObj = null;
        // The default ProxySelector is JVM-wide, so a test that left the network down would
        // otherwise break every later test.
        network(true);
    }

    /** Down: the connections the app opens from now on fail, as with the network lost; up: they work again. */
    public static void network(boolean up) throws IOException {
        if (up) {
            ProxySelector.setDefault(DIRECT);
            return;
        }
        int closed;
        // Binding port 0 and closing the socket at once yields a local port that nothing listens
        // on, so every connection through the proxy is refused. This affects only clients that
        // consult the default ProxySelector, as OkHttp does by default.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(nowhere);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** MainActivity (camera allowed, as its dashboard asks) with the drawer entry of this title chosen. */
    public static MainActivity openDrawerEntry(String title) {
        // Camera permission is granted before setup because the dashboard asks for it when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // indexOf gives -1 when the title is not in the drawer array.
        int index = Arrays.asList(main.getResources().getStringArray(R.array.drawer_items)).indexOf(title);
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, index, index);
        return main;
    }

    /** Clicks the view and starts the screen it asked for. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test unless the click started exactly this activity class.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the fired intent keeps its extras, so the new screen starts as it would in
        // the app.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The text the view of this id under the root shows (null for no root). */
    public static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or one of its subclasses, such as
        // EditText.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks an entry of the choice dialog the view opens; returns the entry checked before. */
    public static int choose(View opener, int which) {
        // Expects the click to open an androidx AlertDialog with a list. Entries are clicked by
        // position, starting at 0.
        opener.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Read before the click; it is -1 (ListView.INVALID_POSITION) when nothing was checked.
        int checked = dialog.getListView().getCheckedItemPosition();
        dialog.getListView().performItemClick(null, which, which);
        return checked;
    }

    /**
     * Lets the app's clock run until the condition holds and no progress dialog shows, as a user
     * waits: network answers arrive on other threads.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A wall-clock limit of 20 seconds, separate from the looper's virtual time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            // Each round runs 10 ms of virtual time on the main looper, so that posted callbacks
            // and delayed messages fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Dialog latest = ShadowDialog.getLatestDialog();
            // Also waits while a progress dialog is showing, because the app shows one while a
            // request is still running even after the condition already holds.
            if (done.getAsBoolean() && !(latest instanceof ProgressDialog && latest.isShowing())) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for the app");
            // A real sleep gives the network threads time to deliver answers to the main looper.
            Thread.sleep(10);
        }
    }
}
