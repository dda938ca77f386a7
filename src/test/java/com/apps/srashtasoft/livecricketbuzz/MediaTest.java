/*
 * Covers the media and news screens reached from the home drawer: sharing photos and stickers
 * through a downloaded file and a FileProvider content URI, video play and share intents, the
 * media tabs, the news list and the in-app web screen. site() clears FileProvider's static cache,
 * starts TestSite and builds one home activity per test. open() selects a drawer item on that
 * activity and returns the chosen fragment's view. Downloads finish asynchronously, so tests wait
 * with TestSite.until for the share intent or toast instead of asserting right after the click.
 */
package com.apps.srashtasoft.livecricketbuzz;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.fragment;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.row;
import static com.apps.srashtasoft.livecricketbuzz.TestSite.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.apps.srashtasoft.livecricketbuzz.Utils.Common;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityHome;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentMedia;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentNews;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentPhotos;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentStickers;
import com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment.fragmentVideos;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * A per-test directory, used to serve photo and sticker feeds whose image cannot be
     * downloaded.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Relative path to the reference images. Saved downloads are compared with these byte for
     * byte.
     */
    static final String IMAGES = "stubs/data/developer.example/projects/cricketbuzz/images/";
    /**
     * Built in site() and shared by open(), assertSharedImage and the tests that read its started
     * activities.
     */
    activityHome home;

    @Before
    public void site() throws Exception {
        // the provider keeps its folders for the JVM; each test has its own storage folder
        Field folders = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection needs setAccessible, and get(null) reads
        // it without an instance.
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        TestSite.start();
        home = Robolectric.buildActivity(activityHome.class).setup().get();
        TestSite.settle();
    }

    /**
     * Calls the activity's navigation handler directly with the drawer menu item instead of
     * tapping the drawer, then settles and returns the fragment's view. If the fragment is not
     * found, the chained getView call fails.
     */
    private View open(int item, Class<? extends Fragment> type) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
        TestSite.settle();
        return fragment(home.getSupportFragmentManager(), type).getView();
    }

    /**
     * Checks the whole share path: the intent arrives only after the download, the file saved
     * under Common.getLocalImagePath equals the reference image, and the stream URI resolves
     * through the content resolver to that file's name and byte size.
     */
    private void assertSharedImage(String name) throws Exception {
        // the click only starts the download; the share follows once it is done
        assertNull(shadowOf(home).peekNextStartedActivity());
        // peek leaves the intent queued, so the getNextStartedActivity call that follows still
        // receives it.
        TestSite.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        File saved = new File(Common.getLocalImagePath(home), name);
        byte[] image = Files.readAllBytes(Paths.get(IMAGES, name));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        // other apps reach the saved file through a content URI
        assertEquals("content", stream.getScheme());
        // try-with-resources closes the provider's cursor even when an assertion inside fails.
        try (Cursor shared = home.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(name, shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(image.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void photoShareAsksForTheStoragePermissionThenSendsTheDownloadedImage() throws Exception {
        RecyclerView list = open(R.id.nav_photos, fragmentPhotos.class).findViewById(R.id.xRvPhotos);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.xIvShare).performClick();
        // nothing is sent: the permission is asked
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // After the permission request nothing else is queued, so no share was sent.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Once the permission is granted, the same click goes straight to the download and share.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        row(list, 0).findViewById(R.id.xIvShare).performClick();
        assertSharedImage("photo1.png");
    }

    @Test
    public void stickerShareSendsTheDownloadedSticker() throws Exception {
        // The permission is granted before the screen opens, so this click shares without asking
        // first.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        RecyclerView list = open(R.id.nav_stickers, fragmentStickers.class).findViewById(R.id.xRvStickers);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.xIvShare).performClick();
        assertSharedImage("sticker2.png");
    }

    @Test
    public void photoAndStickerWhoseDownloadFailsShowAMessageAndShareNothing() throws Exception {
        Path api = folder.getRoot().toPath().resolve("developer.example/projects/cricketbuzz/api");
        Files.createDirectories(api);
        // The photo and sticker feeds each list a single image at gone.png, so the download that
        // follows the share click fails.
        Files.write(api.resolve("get_photos"), ("{\"success\":\"true\",\"data\":{\"photos\":"
                + "[{\"url\":\"http://developer.example/projects/cricketbuzz/images/gone.png\"}]}}").getBytes());
        Files.write(api.resolve("get_sticker"), ("{\"success\":\"true\",\"data\":{\"sticker\":"
                + "[{\"url\":\"http://developer.example/projects/cricketbuzz/images/gone.png\"}]}}").getBytes());
        TestSite.serve(folder.getRoot().toPath());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Three parallel arrays pair each drawer item with its fragment class and list id, by
        // index.
        int[] items = {R.id.nav_photos, R.id.nav_stickers};
        Class<?>[] screens = {fragmentPhotos.class, fragmentStickers.class};
        int[] lists = {R.id.xRvPhotos, R.id.xRvStickers};
        for (int i = 0; i < items.length; i++) {
            // Resetting toasts makes the wait below end on this screen's message, not on the one
            // left by the previous loop.
            ShadowToast.reset();
            RecyclerView list = open(items[i], screens[i].asSubclass(Fragment.class)).findViewById(lists[i]);
            row(list, 0).findViewById(R.id.xIvShare).performClick();
            TestSite.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
            // A failed download must send nothing after the message.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void videoPlayOpensTheVideoAndShareSendsItsText() {
        RecyclerView list = open(R.id.nav_videos, fragmentVideos.class).findViewById(R.id.xRvVideos);
        View video = row(list, 0);
        assertEquals("Final over highlights", text(video, R.id.xTvVideoTitle));
        video.findViewById(R.id.xIvPlayButton).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://developer.example/projects/cricketbuzz/videos/final-over.mp4", play.getDataString());
        video.findViewById(R.id.xIvShare).performClick();
        // The shared text is the video URL, a blank line, then the app's store link.
        assertEquals("http://developer.example/projects/cricketbuzz/videos/final-over.mp4\n\nhttps://play.google.com/store/apps/details?id=com.apps.srashtasoft.livecricketbuzz",
                shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mediaShowsPhotosVideosAndStickersTabs() {
        View media = open(R.id.nav_media, fragmentMedia.class);
        assertEquals("Media", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = media.findViewById(R.id.xTabMenu);
        assertEquals("Photos", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());
        assertEquals("Stickers", tabs.getTabAt(2).getText());
        // The videos and stickers lists can already be found under the media view, each with two
        // items, alongside the photos tab.
        assertEquals(2, ((RecyclerView) media.findViewById(R.id.xRvVideos)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) media.findViewById(R.id.xRvStickers)).getAdapter().getItemCount());
    }

    @Test
    public void newsListsTheFeedAndOpensAnArticle() {
        final RecyclerView list = open(R.id.nav_news, fragmentNews.class).findViewById(R.id.xRvNewsList);
        // The list has no adapter until the news feed has loaded, so the test waits for one before
        // counting rows.
        TestSite.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        View item = row(list, 0);
        assertEquals("Kohli's 67 steadies India against Australia in Match 3", text(item, R.id.xTvTitle));
        assertEquals("Thu, 17 Dec 2026 09:30:00 GMT", text(item, R.id.xTvDate));
        assertTrue(text(item, R.id.xTvDesc).startsWith("V Kohli and KL Rahul"));
        item.findViewById(R.id.xCvNewsCell).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(activityWebDetails.class.getName(), article.getComponent().getClassName());
        assertEquals("Cricket News", article.getStringExtra("Title"));
        assertEquals("http://developer.example/projects/cricketbuzz/news/1.html", article.getStringExtra("WebUrl"));
    }

    @Test
    public void webScreenLoadsItsPageAndBackStepsThroughItsHistoryThenCloses() {
        String first = "http://developer.example/projects/cricketbuzz/news/1.html";
        String second = "http://developer.example/projects/cricketbuzz/news/2.html";
        Intent intent = new Intent(home, activityWebDetails.class).putExtra("Title", "Cricket News").putExtra("WebUrl", first);
        ActivityController<activityWebDetails> controller = Robolectric.buildActivity(activityWebDetails.class, intent).setup();
        activityWebDetails web = controller.get();
        WebView page = web.findViewById(R.id.xWebView);
        assertEquals("Cricket News", text(web.findViewById(android.R.id.content), R.id.xTvTitle));
        // The page loaded on open is the WebUrl extra, and the TextView shows the Title extra.
        assertEquals(first, shadowOf(page).getLastLoadedUrl());
        // a link in the page opens in the same screen
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, second);
        assertEquals(second, shadowOf(page).getLastLoadedUrl());
        // the host's part: the page engine keeps the history of what it loaded
        shadowOf(page).pushEntryToHistory(first);
        shadowOf(page).pushEntryToHistory(second);

        // With history behind it, the on-screen back icon steps the page back once and leaves the
        // screen open.
        web.findViewById(R.id.xIvBack).performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The hardware back key finishes the screen, unlike the back icon above.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
