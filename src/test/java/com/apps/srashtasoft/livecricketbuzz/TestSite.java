package com.apps.srashtasoft.livecricketbuzz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.apps.srashtasoft.livecricketbuzz.retrofit.ApiClient;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stubsite.StubSite;

/**
 * Starts the stub site once for the test JVM (surefire's proxy settings point every host at it)
 * and runs the main looper while the app's requests come back.
 */
public final class TestSite {
    public static final Path DATA = Paths.get("stubs/data");
    private static StubSite site;

    private TestSite() {
    }

    /** Also sets the app's clock to this machine's: Robolectric's starts at the epoch. */
    public static synchronized StubSite start() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        try {
            if (site == null) {
                site = StubSite.start(18080, DATA, Paths.get("target/stub-tls.p12"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        site.data = DATA;
        return site;
    }

    /** Answers from another data folder until the next start(). */
    public static void serve(String testData) {
        serve(Paths.get("src/test/resources", testData));
    }

    public static void serve(Path data) {
        start().data = data;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep();
        }
    }

    /** Runs the main looper until no request of either API client has been running for 300 ms. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = running(ApiClient.getClient()) + running(ApiClient.getMatchClient()) > 0;
            quiet = busy ? 0 : quiet + 1;
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and binds the adapter's row at the position, as the list would show it. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The fragment of the class among those the fragment manager holds, or their children. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static int running(retrofit2.Retrofit retrofit) {
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
