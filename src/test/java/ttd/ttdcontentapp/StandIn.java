package ttd.ttdcontentapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import templeserver.TempleServer;

/**
 * Runs the app against the temple servers' stand-in and lets the main looper deliver the replies.
 */
public final class StandIn {

    /** Starts the stand-in with this data (JSON) and points the app at it. */
    public static TempleServer start(String json) throws Exception {
        TempleServer server = new TempleServer(TempleServer.parse(json));
        // From here the app's HTTP requests reach this server in place of the real hosts.
        server.useAsProxy();
        return server;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before the check lets replies already queued count toward the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits until the stand-in has answered this many requests, ten seconds at most, without
     * running the main looper, so the replies stay queued there.
     */
    public static void awaitAnswers(TempleServer server, int count) throws InterruptedException {
        // At most 1000 waits of 10 ms, 10 s in all. When they run out it returns without failing.
        for (int wait = 0; server.answered.get() < count && wait < 1000; wait++) {
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until the stand-in has answered at least this many requests and then
     * none for half a second.
     */
    public static void settle(final TempleServer server, final int atLeast) throws InterruptedException {
        idleUntil(() -> server.answered.get() >= atLeast);
        // -1 differs from any count, so the first pass always sets the quiet start.
        int answered = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            // A new answer restarts the half second, so replies that trigger more requests keep it
            // waiting.
            if (server.answered.get() != answered) {
                answered = server.answered.get();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }
}
