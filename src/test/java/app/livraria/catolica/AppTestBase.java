/*
 * Shared setup for the Robolectric tests. Before a test class runs, an ApiServer is started on a
 * free port and its address is published through the livraria.api.url system property, unless that
 * property is already set. Tests drive the app on the main looper and block in waitUntil, which
 * advances the looper's clock in small steps while real time passes, so work from the app's
 * background requests gets run. The request helpers build on that wait: dataList turns a
 * RequestManager call into a list, and signUpAndSignIn leaves the signed-in user and token in
 * DataStoreManager. rangeBlindProxy and tap cover harder network and screen cases.
 */
package app.livraria.catolica;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apistub.ApiServer;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.User;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.view.activity.DetailsBookActivity;

/**
 * Base of the app's tests: one API stand-in per JVM on a free port of this machine, and helpers to
 * wait for the app's background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every subclass in this JVM. It stays null when the URL came from outside, since
     * then no server is started.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // JUnit reruns this inherited method for each test class, and the property is JVM-wide.
        // Checking it means only the first class starts a server.
        if (System.getProperty("livraria.api.url") == null) {
            // Port 0 asks for any free port, and getPort gives back the one used in the URL.
            server = ApiServer.start(0);
            System.setProperty("livraria.api.url", "http://localhost:" + server.getPort() + "/");
            // The server is stopped at JVM exit rather than after the class, so later test classes
            // keep using the same one.
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
    }

    public static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock, so
        // delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock following real time, until the condition holds; fails after 10 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is in wall-clock time, because the looper's clock is moved by this loop
        // itself and could not measure the wait.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass moves looper time by 20 ms, so delayed main-thread tasks come due as the
            // wait goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked before the deadline, so a condition that first holds on the
            // last pass still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                // The sleep gives background threads real time to finish. It matches the 20 ms of
                // looper time, so the two clocks stay roughly in step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers an account on the API stand-in and signs in with it as LoginVM does. */
    public static User signUpAndSignIn(String email, String password) {
        // Holds one outcome at a time under "ok" or "error". One listener serves both requests,
        // which is why the map is cleared between them.
        HashMap<String, Object> result = new HashMap<>();
        ApiManager.CompleteListener listener = new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                result.put("ok", response);
            }

            @Override
            public void onError(String message) {
                result.put("error", message);
            }
        };
        // Whether register succeeds is not checked. Only the sign-in below is asserted.
        RequestManager.register(null, "Reader", email, password, listener);
        waitUntil(() -> !result.isEmpty());
        // Without this clear, the second wait would return at once on the register outcome.
        result.clear();
        RequestManager.login(null, email, password, listener);
        waitUntil(() -> !result.isEmpty());
        // The error text becomes the assertion message, so a failed sign-in shows why it failed.
        assertFalse(String.valueOf(result.get("error")), result.containsKey("error"));
        ApiResponse response = (ApiResponse) result.get("ok");
        User user = response.getDataObject(User.class);
        // Stores the user and login_token, so screens opened later see a signed-in account.
        DataStoreManager.saveUser(user);
        DataStoreManager.saveToken(response.getValueFromRoot("login_token"));
        return user;
    }

    /** The first book of the API stand-in whose title holds the keyword. */
    public static Book findBook(String keyword) {
        // An empty result never ends dataList's wait. A keyword with no match therefore fails
        // after the 10-second timeout rather than at get(0).
        return dataList(Book.class, listener -> RequestManager.getBookList(AppController.getInstance(), "all", "", keyword, "1", listener)).get(0);
    }

    /** The chapter at this index of the book's first page of chapters, from the API stand-in. */
    public static Chapter chapter(String bookId, int index) {
        // Only page "1" is fetched, so the index must fall within that first page.
        return dataList(Chapter.class, listener -> RequestManager.getChapterByBookId(AppController.getInstance(), "all", "", bookId, "1", listener)).get(index);
    }

    /** The data list that the API stand-in answers to the request, once it has come. */
    private static <T> List<T> dataList(Class<T> type, Consumer<ApiManager.CompleteListener> request) {
        // Filled by the callback and read after the wait. An empty data list counts as not yet
        // answered.
        List<T> items = new ArrayList<>();
        request.accept(new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                items.addAll(response.getDataList(type));
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        waitUntil(() -> !items.isEmpty());
        return items;
    }

    /**
     * Sends the app's HTTP through a proxy on this machine that answers as some servers do: it
     * drops the Range header and sends each answer whole, with no length. Closing it ends that.
     */
    public static AutoCloseable rangeBlindProxy() throws Exception {
        // Bound to the loopback address on a free port, which is read back below for the proxy
        // settings. A backlog of 0 leaves the system default.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            // A request sent to a proxy carries the absolute URL, so the URI opens the target
            // directly. NO_PROXY keeps this connection from looping back through the proxy set
            // below. No incoming headers are copied, which is how Range is dropped.
            HttpURLConnection origin = (HttpURLConnection) exchange.getRequestURI().toURL().openConnection(Proxy.NO_PROXY);
            int code = origin.getResponseCode();
            // For codes of 400 and up, HttpURLConnection throws from getInputStream, so the error
            // stream is read instead. It can be null when there is no body.
            InputStream body = code < 400 ? origin.getInputStream() : origin.getErrorStream();
            // In HttpServer a length of 0 means chunked with unknown length, so the client gets
            // the whole body and the origin's status, but no Content-Length.
            exchange.sendResponseHeaders(code, 0);
            if (body != null) {
                body.transferTo(exchange.getResponseBody());
            }
            exchange.close();
        });
        proxy.start();
        // These properties steer HttpURLConnection's default proxy for the whole JVM. The empty
        // nonProxyHosts clears the default exemption for localhost, which the test server's URL
        // uses.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        // Closing clears the properties before stopping, so new connections go direct again.
        // stop(0) waits no time for exchanges in progress.
        return () -> {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
            proxy.stop(0);
        };
    }

    /** Taps a button of the chapter at that position in the book screen's pager, once it shows. */
    public static void tap(DetailsBookActivity activity, int position, int button) {
        RecyclerView pager = activity.findViewById(R.id.vp_chapter);
        // First waits until the chapter list has loaded far enough to hold the position.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > position);
        // Scrolls again on each try: a chapter screen that closes reloads the list, which starts at the first chapter.
        waitUntil(() -> {
            pager.scrollToPosition(position);
            return pager.findViewHolderForAdapterPosition(position) != null
                    && pager.findViewHolderForAdapterPosition(position).itemView.findViewById(button).getVisibility() == View.VISIBLE;
        });
        // The holder is looked up again rather than kept from the wait, because the pager may
        // rebind it between passes.
        pager.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
    }

    /** The first EditText in the view tree, such as a dialog's input. */
    public static EditText findEditText(View view) {
        // Searches depth-first with children in order, so the first EditText in layout order wins.
        // Returns null when the tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
