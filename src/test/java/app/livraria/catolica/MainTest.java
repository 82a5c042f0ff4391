/*
 * Robolectric tests of MainActivity's home sections, the ListBookActivity it opens, its search,
 * and the store pager of history and bookmarks. The home screen holds ll_sections, and section
 * picks one section's rcv_section by index: index 0 holds categories, and the next two hold books.
 * Rows are compared through texts, which joins the visible, non-empty text of a view tree line by
 * line, so an assertion fixes both what shows and what stays hidden. Taps that start activities
 * are followed by reading the recorded intent and building the target activity from it.
 */
package app.livraria.catolica;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.activity.ListBookActivity;
import app.livraria.catolica.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen: home, search and store. */
public class MainTest extends AppTestBase {

    @Test
    public void homeShowsCategoriesAndBookSections() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Categories come five at once, and the two book sections show ten each.
        waitUntil(() -> count(section(activity, 0)) == 5 && count(section(activity, 1)) == 10 && count(section(activity, 2)) == 10);
        assertTrue(texts(section(activity, 0)).contains("Prayer"));
        // Latest books, newest first, each row its title and author alone; "Most viewed" is not the same list, and its "view more" begins alike.
        assertEquals("Councils of the Church\nInes Rocha\n", texts(section(activity, 1).getChildAt(0)));
        assertNotEquals(texts(section(activity, 1)), texts(section(activity, 2)));
        ((ViewGroup) activity.findViewById(R.id.ll_sections)).getChildAt(2).findViewById(R.id.tv_view_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The third section's view more sends KEY_TYPE 4.
        assertEquals(4, intent.getIntExtra("KEY_TYPE", 0));
        RecyclerView books = Robolectric.buildActivity(ListBookActivity.class, intent).setup().get().findViewById(R.id.rcv_data);
        waitUntil(() -> books.getChildCount() > 0);
        // startsWith, because the list row shows more text than the home row, and the title and
        // author lead both.
        assertTrue(texts(books.getChildAt(0)).startsWith(texts(section(activity, 2).getChildAt(0))));
    }

    @Test
    public void categoryOpensItsBooksAndABookOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = section(activity, 0);
        waitUntil(() -> categories.getChildCount() > 0);
        // The first category is Prayer, as the list title below confirms.
        categories.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListBookActivity.class.getName(), intent.getComponent().getClassName());

        ListBookActivity list = Robolectric.buildActivity(ListBookActivity.class, intent).setup().get();
        RecyclerView books = list.findViewById(R.id.rcv_data);
        // Waits for both the count and a bound child, so texts sees real rows.
        waitUntil(() -> count(books) == 5 && books.getChildCount() > 0);
        assertEquals("Prayer", list.getSupportActionBar().getTitle());
        assertTrue(texts(books).contains("Morning Prayers"));

        ((ViewGroup) books.getChildAt(0)).getChildAt(0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsBookActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getExtras().containsKey("KEY_BOOK"));
    }

    @Test
    public void viewMorePagesToTheEndAndStops() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> count(section(activity, 1)) == 10);
        ((ViewGroup) activity.findViewById(R.id.ll_sections)).getChildAt(1).findViewById(R.id.tv_view_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The second section's view more sends KEY_TYPE 2.
        assertEquals(2, intent.getIntExtra("KEY_TYPE", 0));

        ListBookActivity list = Robolectric.buildActivity(ListBookActivity.class, intent).setup().get();
        RecyclerView books = list.findViewById(R.id.rcv_data);
        waitUntil(() -> books.getChildCount() > 0);
        // The newest book first, its row read as a book: the title in bold, then the rest, each once.
        assertEquals("Councils of the Church\nInes Rocha\nTwenty-one councils in short\nEditora Verbo\n", texts(books.getChildAt(0)));
        ArrayList<View> title = new ArrayList<>();
        books.getChildAt(0).findViewsWithText(title, "Councils of the Church", View.FIND_VIEWS_WITH_TEXT);
        // The title is found by its text and checked for a bold typeface style.
        assertEquals(Typeface.BOLD, ((TextView) title.get(0)).getTypeface().getStyle());
        // The count grows 10, 20, 25: scrolling to the last loaded row brings the next page, and
        // the final page holds 5 books.
        for (int expected : new int[]{10, 20, 25}) {
            waitUntil(() -> count(books) == expected);
            books.scrollToPosition(expected - 1);
        }
        idle();
        // A request past the last page would answer an empty page and show the empty state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two more seconds of looper time, any further page request has had time to answer.
        // The count must still be 25.
        assertEquals(25, count(books));
        // The no-data text's parent stays GONE, so no empty page was shown.
        assertEquals(View.GONE, ((View) list.findViewById(R.id.tv_no_data).getParent()).getVisibility());
    }

    @Test
    public void searchNeedsAQueryAndListsMatches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMenuItem(activity, R.id.action_search);
        idle();
        EditText query = activity.findViewById(R.id.edt_search);
        RecyclerView results = activity.findViewById(R.id.rcv_data);

        activity.findViewById(R.id.imv_search).performClick();
        // An empty query is refused with a snackbar, whose text AccountsTest.snackbar reads.
        assertEquals(activity.getString(R.string.message_search_empty), AccountsTest.snackbar(activity));

        query.setText("Rosary");
        activity.findViewById(R.id.imv_search).performClick();
        // One match and one laid-out row for Rosary.
        waitUntil(() -> count(results) == 1 && results.getChildCount() == 1);
        assertTrue(texts(results).contains("The Rosary Explained"));
        assertEquals(activity.getString(R.string.successfully), AccountsTest.snackbar(activity));

        query.setText("zzqx nothing");
        activity.findViewById(R.id.imv_search).performClick();
        assertEquals(activity.getString(R.string.no_data), AccountsTest.snackbar(activity));
        // 0 rather than -1, so the adapter stays set while the list is emptied.
        assertEquals(0, count(results));
    }

    @Test
    public void storeShowsHistoryAndBookmarksAndClearsHistory() {
        Gson gson = new Gson();
        // History gets two books and bookmarks one, each built from JSON with only an id and a
        // title. This happens before the activity starts, so the store reads them at once.
        DataStoreManager.saveHistory(gson.fromJson("{\"id\":\"1\",\"title\":\"Morning Prayers\"}", Book.class));
        DataStoreManager.saveHistory(gson.fromJson("{\"id\":\"6\",\"title\":\"Saint Francis\"}", Book.class));
        DataStoreManager.saveBookMarks(gson.fromJson("{\"id\":\"7\",\"title\":\"Saint Therese\"}", Book.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMenuItem(activity, R.id.action_store);
        idle();
        // Option 6 lists history and option 7 lists bookmarks, matching the counts 2 and 1 saved
        // above.
        assertEquals(2, count(storeList(activity, 6)));
        assertEquals(1, count(storeList(activity, 7)));
        assertTrue(texts(storeList(activity, 7)).contains("Saint Therese"));
        // The default list type, Gridview: two books side by side.
        assertTrue(storeList(activity, 6).getChildAt(0).getWidth() * 2 <= storeList(activity, 6).getWidth());
        // The clear-history item shows only while the history page is current.
        assertTrue(menu(activity).findItem(R.id.action_clear_history).isVisible());

        ((ViewPager) activity.findViewById(R.id.view_pagger)).setCurrentItem(1);
        idle();
        assertFalse(menu(activity).findItem(R.id.action_clear_history).isVisible());
        ((ViewPager) activity.findViewById(R.id.view_pagger)).setCurrentItem(0);
        // Returns to page 0 so clear history is offered again.
        idle();

        openMenuItem(activity, R.id.action_clear_history);
        idle();
        // Clearing empties the stored history and its list, while bookmarks keep their one book.
        assertTrue(DataStoreManager.getListBook("LIST_HISTORY").isEmpty());
        assertEquals(0, count(storeList(activity, 6)));
        assertEquals(1, count(storeList(activity, 7)));
    }

    /** Taps an item of the toolbar's menu as built by the activity. */
    private static void openMenuItem(MainActivity activity, int id) {
        // menu idles first, so the item is looked up in a menu the activity has finished building.
        assertTrue(menu(activity).performIdentifierAction(id, 0));
    }

    private static Menu menu(MainActivity activity) {
        idle();
        // The same layout path as in CommentsTest: the first child of content's root is the
        // toolbar.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((Toolbar) root.getChildAt(0)).getMenu();
    }

    private static RecyclerView section(MainActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.ll_sections)).getChildAt(index).findViewById(R.id.rcv_section);
    }

    private static RecyclerView storeList(MainActivity activity, int option) {
        // The store fragment sits in content_main and holds its lists as child fragments, told
        // apart by the OPTIONS_FRAGMENT_LIST_BOOK argument.
        Fragment store = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        for (Fragment fragment : store.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("OPTIONS_FRAGMENT_LIST_BOOK") == option) {
                return fragment.getView().findViewById(R.id.rcv_data);
            }
        }
        throw new AssertionError("no list " + option);
    }

    private static int count(RecyclerView list) {
        // -1 for a missing adapter, so waits on a count of 0 cannot pass before the list is set
        // up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Only what shows: a hidden or empty text view adds nothing.
            return view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "\n" : "";
        }
        // Children in layout order, each visible text ending in a newline; a title and author row
        // gives "Title\nAuthor\n".
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
