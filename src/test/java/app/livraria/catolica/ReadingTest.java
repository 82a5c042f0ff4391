/*
 * Exercises reading a bought book's chapters end to end against the stub API server. PDF and EPUB
 * chapters are downloaded to each chapter's local path, compared byte for byte with the server's
 * copy, and reopened at the saved position, while a normal chapter's pages load as the pager
 * moves. Tests open DetailsBookActivity with openPaidBook or openUnreachablePdf, tap a row's read
 * or continue button, then poll with waitUntil for the indicator, dialog or stored record that
 * ends the asynchronous work. openPaidBook turns on the static test purchase flag, and noPurchase
 * turns it off after every test. Failure tests use a port from freePort that nothing listens on,
 * so the download fails.
 */
package app.livraria.catolica;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ReadLocatorListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.fragment.FragmentDetailsChapterPDF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a chapter: PDF, EPUB and normal text, opened from the book screen. */
public class ReadingTest extends AppTestBase {

    @After
    public void noPurchase() {
        BillingClient.setTestPurchase(false);
    }

    @Test
    public void pdfChapterDownloadsMovesToAPageAndContinuesThere() throws Exception {
        DetailsBookActivity activity = openPaidBook("reading.pdf@example.com");
        Chapter chapter = chapter("1", 0);
        tap(activity, 0, R.id.btn_read);
        // The 1/3 indicator appears only once the file is downloaded and opened, so it marks the
        // download's end; the file must then match the server's copy and be recorded under its
        // path with the chapter's id.
        TextView indicator = waitForIndicator(activity, "1/3");
        assertArrayEquals(serverFile("sample.pdf"), Files.readAllBytes(new File(chapter.getSdcardURL()).toPath()));
        assertEquals(chapter.getId(), DataStoreManager.getInfoChapterInPath(chapter.getSdcardURL()).getId());

        shadowOf(activity).clickMenuItem(R.id.action_move);
        AlertDialog move = (AlertDialog) ShadowDialog.getLatestDialog();
        // The move dialog holds a single text field; its negative button confirms the typed page,
        // here 3.
        findEditText(move.getWindow().getDecorView()).setText("3");
        move.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("3/3", indicator.getText().toString());

        // Fullscreen hides the indicator. The first back only leaves fullscreen and shows it
        // again; the second back leaves the chapter and stores the position.
        shadowOf(activity).clickMenuItem(R.id.action_fullscreen);
        assertEquals(View.GONE, indicator.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        activity.onBackPressed();
        idle();
        // The page shows as 3/3 but is stored as "2", so the saved index is one less than the page
        // number shown.
        assertEquals("2", DataStoreManager.getIndexChapter(activity, chapter));

        tap(activity, 0, R.id.btn_continue);
        // Continue must reopen the same chapter at the stored page, 3/3.
        waitForIndicator(activity, "3/3");
    }

    @Test
    public void failedPdfDownloadOffersTryAgainWhichCompletesThePartialFile() throws Exception {
        // freePort binds port 0 and closes the socket at once, so nothing listens there until
        // lateServer starts on it.
        int port = freePort();
        DetailsBookActivity activity = openUnreachablePdf(port);
        AlertDialog failed = waitForFailedDialog();
        // On this dialog the negative button is labelled try again and the positive one cancel.
        assertEquals(activity.getString(R.string.tryAgain), failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Chapter chapter = chapterScreen(activity).getArguments().getParcelable("KEY_CHAPTER");

        // What an earlier, broken transfer left on disk.
        byte[] full = serverFile("sample.pdf");
        // Half the file is written after the failure and before the retry, so the retry begins
        // with a partial file that must end up whole.
        Files.write(new File(chapter.getSdcardURL()).toPath(), Arrays.copyOf(full, full.length / 2));
        // The server starts on the very port the chapter URL names, so only the retry can reach
        // it; stopping it in finally frees the port even when the wait fails.
        ApiServer lateServer = ApiServer.start(port);
        try {
            failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitForIndicator(activity, "1/3");
            assertArrayEquals(full, Files.readAllBytes(new File(chapter.getSdcardURL()).toPath()));
        } finally {
            lateServer.stop();
        }
    }

    @Test
    public void halfDownloadedChaptersAreFetchedWholeFromAServerThatIgnoresTheRange() throws Exception {
        DetailsBookActivity activity = openPaidBook("reading.partial@example.com");
        // Both halves are on disk before any tap and no chapter is recorded for their paths, so
        // the reader must treat them as unfinished.
        File pdf = halfDownloaded(chapter("1", 0), "sample.pdf");
        File epub = halfDownloaded(chapter("1", 1), "sample.epub");
        // Every tap in this block runs while rangeBlindProxy is open, and try-with-resources
        // closes it; the assertions after the block require whole files, byte for byte.
        try (AutoCloseable proxy = rangeBlindProxy()) {
            tap(activity, 0, R.id.btn_read);
            waitForIndicator(activity, "1/3");
            // Back and idle close the PDF chapter before the EPUB row is tapped.
            activity.onBackPressed();
            idle();
            tap(activity, 1, R.id.btn_read);
            // The EPUB download counts as finished once its path has a chapter record.
            waitUntil(() -> DataStoreManager.getInfoChapterInPath(epub.getPath()) != null);
        }
        assertArrayEquals(serverFile("sample.pdf"), Files.readAllBytes(pdf.toPath()));
        assertArrayEquals(serverFile("sample.epub"), Files.readAllBytes(epub.toPath()));
    }

    @Test
    public void cancelAfterAFailedPdfDownloadLeavesTheChapter() throws Exception {
        DetailsBookActivity activity = openUnreachablePdf(freePort());
        waitForFailedDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(chapterScreen(activity));
    }

    @Test
    public void epubChapterDownloadsOpensAndContinuesAtTheSavedPosition() throws Exception {
        DetailsBookActivity activity = openPaidBook("reading.epub@example.com");
        Chapter chapter = chapter("1", 1);
        tap(activity, 1, R.id.btn_read);
        // A saved read locator is the sign that the reader has opened the downloaded EPUB.
        waitUntil(() -> DataStoreManager.getLastReadLocator(chapter) != null);
        assertArrayEquals(serverFile("sample.epub"), Files.readAllBytes(new File(chapter.getSdcardURL()).toPath()));
        assertEquals(chapter.getId(), DataStoreManager.getInfoChapterInPath(chapter.getSdcardURL()).getId());

        // The reader reports where the user got to.
        ReadLocator moved = new ReadLocator("sample", "chapter2.xhtml", 7L);
        ((ReadLocatorListener) activity.getSupportFragmentManager().findFragmentById(R.id.content_details)).saveReadLocator(moved);

        tap(activity, 1, R.id.btn_continue);
        // Waits for two End FmChapter entries under the eee tag, matching the two times this
        // chapter is opened here.
        waitUntil(() -> ShadowLog.getLogsForTag("eee").stream().filter(log -> log.msg.equals("End FmChapter")).count() == 2);
        // The locator the reader reported must be the one stored, and the reopen must keep it
        // unchanged.
        assertEquals(moved.toJson(), DataStoreManager.getLastReadLocator(chapter).toJson());
    }

    @Test
    public void normalChapterPagesLoadAsTheReaderMovesOn() {
        DetailsBookActivity activity = openPaidBook("reading.normal@example.com");
        tap(activity, 4, R.id.btn_read);
        // The pager exists only once the normal chapter screen is shown.
        waitUntil(() -> activity.findViewById(R.id.vp_normal) != null);
        ViewPager pager = activity.findViewById(R.id.vp_normal);
        // The chapter starts with two pages; moving to page 1 loads a third, and the count stays
        // at 3 after moving to it.
        waitUntil(() -> pager.getAdapter().getCount() == 2);
        // pageTexts reads only the pager's attached children, so a page's text shows up once the
        // pager has built its view.
        assertTrue(pageTexts(pager).contains("Lord, at the start of this day I give you my work and my rest."));

        pager.setCurrentItem(1);
        waitUntil(() -> pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        waitUntil(() -> pageTexts(pager).contains("Keep those I love in your care, today and always. Amen."));
        assertEquals(3, pager.getAdapter().getCount());
    }

    private static DetailsBookActivity openPaidBook(String email) {
        signUpAndSignIn(email, "secret12");
        BillingClient.setTestPurchase(true);
        return openBook(findBook("Morning Prayers"));
    }

    private static DetailsBookActivity openBook(Book book) {
        Intent intent = new Intent(AppController.getInstance(), DetailsBookActivity.class);
        intent.putExtra("KEY_BOOK", book);
        return Robolectric.buildActivity(DetailsBookActivity.class, intent).setup().get();
    }

    /** A PDF chapter whose file server is down, opened as the book screen opens a chapter. */
    private static DetailsBookActivity openUnreachablePdf(int port) {
        Book book = findBook("Morning Prayers");
        // The chapter is built from JSON rather than fetched, with id 901 and its attachment on
        // the free port. Its fragment is added to the back stack under the screen's usual tag, so
        // chapterScreen finds it and cancel can remove it.
        Chapter chapter = new Gson().fromJson("{\"id\":\"901\",\"bookId\":\"" + book.getId() + "\",\"type\":\"pdf\",\"title\":\"Offline\","
                + "\"attachment\":\"http://localhost:" + port + "/files/sample.pdf\"}", Chapter.class);
        DetailsBookActivity activity = openBook(book);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.content_details, FragmentDetailsChapterPDF.newInstance(chapter, book, 1), "FRAGMENT_DETAILS_CHAPTER")
                .addToBackStack(null).commit();
        return activity;
    }

    private static AlertDialog waitForFailedDialog() {
        // Polls until the latest dialog is a showing AlertDialog, then insists on the load-error
        // message and a cancel label, so any other dialog fails here.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(dialog.getContext().getString(R.string.error_LoadBook), message.getText().toString());
        assertEquals(dialog.getContext().getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    private static androidx.fragment.app.Fragment chapterScreen(DetailsBookActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
    }

    private static TextView waitForIndicator(DetailsBookActivity activity, String text) {
        waitUntil(() -> activity.findViewById(R.id.tv_indicator) != null
                && text.equals(((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString()));
        return activity.findViewById(R.id.tv_indicator);
    }

    /** What a download broken off leaves: half the chapter's file and no recorded chapter. */
    private static File halfDownloaded(Chapter chapter, String name) throws Exception {
        byte[] full = serverFile(name);
        File file = new File(chapter.getSdcardURL());
        // The chapter's folder may not exist before its first download, so it is created before
        // writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(full, full.length / 2));
        return file;
    }

    private static byte[] serverFile(String name) throws Exception {
        // The property must hold the API base URL ending in a slash, since "files/" is appended
        // directly.
        try (InputStream in = new URL(System.getProperty("livraria.api.url") + "files/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static List<String> pageTexts(ViewPager pager) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each attached page is expected to hold a tv_chapter view; a page without one would
            // throw here.
            TextView text = pager.getChildAt(i).findViewById(R.id.tv_chapter);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
