/*
 * Robolectric tests for DetailsBookActivity. A book is fetched from the test server with findBook
 * and passed under KEY_BOOK by openBook. The tests then drive the chapter pager, the toolbar
 * bookmark item and a chapter's read button. Results are checked through the views,
 * DataStoreManager's stored lists and the fragment manager. The purchase tests rely on the order
 * sign-up, open, then tap, with BillingClient.setTestPurchase(true) set only in the test that
 * expects a purchase.
 */
package app.livraria.catolica;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.fragment.FragmentDetailsChapterNORMAL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book screen and the premium gate before reading. */
public class BookTest extends AppTestBase {

    @Test
    public void chaptersOfTheBookAreShownAndTheBookEntersTheHistory() {
        Book book = findBook("Rosary");
        DetailsBookActivity activity = openBook(book).get();
        RecyclerView pager = activity.findViewById(R.id.vp_chapter);
        // Waits for both the adapter and a laid-out child, because the title is read from the
        // first child view.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);

        // The Rosary book has two chapters, and the indicator is expected to hold one child view
        // per chapter.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());
        TextView title = pager.getChildAt(0).findViewById(R.id.tv_chapter_title);
        assertEquals("Joyful Mysteries", title.getText().toString());
        // Opening the screen is enough to put the book at the head of LIST_HISTORY.
        assertEquals(book.getId(), DataStoreManager.getListBook("LIST_HISTORY").get(0).getId());
    }

    @Test
    public void bookmarkIsKeptAcrossScreens() {
        Book book = findBook("Saint Francis");
        ActivityController<DetailsBookActivity> first = openBook(book);
        // Runs pending main-thread work so the screen has finished setting up before its menu item
        // is clicked.
        idle();
        shadowOf(first.get()).clickMenuItem(R.id.action_bookmarks);
        assertEquals(book.getTitle(), DataStoreManager.getListBook("LIST_BOOK_MARKS").get(0).getTitle());
        // The first screen is torn down fully, so the second one can only learn of the bookmark
        // from storage.
        first.pause().stop().destroy();

        // A new screen of the same book starts bookmarked, so its first tap removes the bookmark.
        ActivityController<DetailsBookActivity> second = openBook(book);
        idle();
        shadowOf(second.get()).clickMenuItem(R.id.action_bookmarks);
        assertFalse(DataStoreManager.isBookMarks(book.getId(), "LIST_BOOK_MARKS"));
    }

    @Test
    public void readingStaysClosedForANewAccountWithoutPurchase() {
        signUpAndSignIn("book.unpaid@example.com", "secret12");
        DetailsBookActivity activity = openBook(findBook("Rosary")).get();
        // Position 1 is the second chapter, the one this test expects behind the premium gate.
        tap(activity, 1, R.id.btn_read);
        // The refusal shows only as a FragmentChapter log line naming USER_CANCELED, so the wait
        // reads Robolectric's captured log.
        waitUntil(() -> ShadowLog.getLogsForTag("FragmentChapter").stream()
                .anyMatch(log -> log.msg.contains("USER_CANCELED")));
        // Runs posted work first, so a fragment transaction already queued would be committed
        // before the check that there is none.
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER"));
    }

    @Test
    public void readingOpensAfterAPurchase() {
        signUpAndSignIn("book.paid@example.com", "secret12");
        DetailsBookActivity activity = openBook(findBook("Rosary")).get();
        // Set after the screen opens and before the tap, so the billing flow started by the tap
        // reports a purchase.
        BillingClient.setTestPurchase(true);
        tap(activity, 1, R.id.btn_read);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER") != null);
        Fragment chapterScreen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
        assertTrue(chapterScreen instanceof FragmentDetailsChapterNORMAL);
    }

    private static ActivityController<DetailsBookActivity> openBook(Book book) {
        Intent intent = new Intent(AppController.getInstance(), DetailsBookActivity.class);
        intent.putExtra("KEY_BOOK", book);
        // setup runs create, start, resume and visible, so the controller returned holds a shown
        // activity.
        return Robolectric.buildActivity(DetailsBookActivity.class, intent).setup();
    }
}
