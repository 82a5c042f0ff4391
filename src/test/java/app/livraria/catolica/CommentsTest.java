/*
 * Robolectric tests for the comment screen of OpenChapterActivity and for MainActivity's
 * saved-chapter and download lists. A chapter is fetched from the test server and opened with
 * KEY_CHAPTER and KEY_IS_DOWNLOAD. Before its menu is used, the tests wait for the PDF page
 * indicator to read "1/3". Comments are sent through the dialog's fields and checked twice: on
 * screen by walking the list's text views, and on the server through a fresh getCommentByChapter
 * request. The list tests leave a chapter partway or on disk, open the matching menu list, and
 * follow a row tap into a rebuilt OpenChapterActivity.
 */
package app.livraria.catolica;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.Comment;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.view.activity.MainActivity;
import app.livraria.catolica.view.activity.OpenChapterActivity;
import app.livraria.catolica.view.fragment.FragmentDetailsChapterPDF;
import app.livraria.catolica.view.fragment.FragmentListChapterBookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Chapter comments and the saved and downloaded chapters. */
public class CommentsTest extends AppTestBase {

    @Test
    public void commentsOfAChapterAreListedAndASentOneIsAdded() {
        Chapter chapter = chapter("1", 0);
        OpenChapterActivity activity = openComments(chapter);
        RecyclerView list = commentList(activity);
        // Both server comments must show before sending, so the count below measures exactly one
        // addition.
        waitUntil(() -> texts(list).contains("A good start for the week.") && texts(list).contains("I read it every Monday."));

        sendComment(activity, "Rita", "Lovely prayers.");
        waitUntil(() -> texts(list).contains("Lovely prayers."));
        assertTrue(texts(list).contains("Rita"));
        // The two server comments plus the one sent: 2 + 1 = 3.
        assertEquals(3, list.getAdapter().getItemCount());
        // Asks the server directly, to show the comment was stored and not only drawn.
        assertTrue(serverComments(chapter).contains("Lovely prayers."));
        // Opened again, the screen lists the comments in the order it showed them.
        List<String> shown = texts(list);
        // The texts are captured before reopening, so the second screen must match them, new
        // comment included, in the same order.
        RecyclerView reopened = commentList(openComments(chapter));
        waitUntil(() -> shown.equals(texts(reopened)));
    }

    @Test
    public void commentSentIntoAnEmptyListHidesNoDataOnAnOpaqueScreen() {
        // Book 8's first chapter starts with no comments, so the no-data text shows.
        OpenChapterActivity activity = openComments(chapter("8", 0));
        View screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_COMENT").getView();
        // An opaque background and a clickable root keep the chapter underneath from showing
        // through or taking taps.
        assertEquals(PixelFormat.OPAQUE, screen.getBackground().getOpacity());
        assertTrue(screen.isClickable());
        View noData = screen.findViewById(R.id.tv_no_data);
        waitUntil(noData::isShown);

        sendComment(activity, "Rita", "Restless indeed.");
        waitUntil(() -> texts(commentList(activity)).contains("Restless indeed."));
        // Checked right after the new comment appears, so the first comment in an empty list must
        // also hide the no-data text.
        assertFalse(noData.isShown());
    }

    @Test
    public void emptyNameOrCommentIsNotSent() {
        Chapter chapter = chapter("1", 0);
        OpenChapterActivity activity = openComments(chapter);
        RecyclerView list = commentList(activity);
        // The two server comments must load first, so the counts at the end show that nothing was
        // added.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        android.app.Dialog dialog = openDialog(activity);
        // With both fields empty, the name is checked first, so its toast is the one shown.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txtName)).setText("Rita");
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please enter your comment.", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the dialog open.
        assertTrue(dialog.isShowing());
        // Runs posted work first, so a send that slipped through would show in both counts: the
        // list and the server still hold only two.
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, serverComments(chapter).size());
    }

    @Test
    public void pdfLeftPartwayIsListedUnderSavedChaptersAndOpensFromThere() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMenuItem(main, R.id.action_saved_chapters);
        RecyclerView list = main.findViewById(R.id.rcv_data);
        // Saved chapters start empty in this test.
        assertEquals(0, list.getAdapter().getItemCount());

        Chapter chapter = chapter("1", 0);
        ActivityController<OpenChapterActivity> reading = open(chapter, false);
        // The PDF has 3 pages. action_move opens a dialog whose text field takes the page number.
        waitForIndicator(reading.get(), "1/3");
        shadowOf(reading.get()).clickMenuItem(R.id.action_move);
        AlertDialog move = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(move.getWindow().getDecorView()).setText("2");
        // The move is confirmed with BUTTON_NEGATIVE, and the indicator reading 2/3 shows the jump
        // took place.
        move.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForIndicator(reading.get(), "2/3");
        // The screen is paused and stopped, but not destroyed, before the saved list is checked.
        reading.pause().stop();

        // The saved position refreshes the list that is open behind.
        waitUntil(() -> texts(list).contains("Monday"));
        assertTrue(texts(list).contains("Page current: 2"));
        // false: a chapter from the saved list opens as not downloaded.
        OpenChapterActivity opened = assertOpens(main, list, chapter, false);
        // Opened from the list, it asks whether to go on at the saved page.
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.message_continue_read), ((TextView) resume.findViewById(android.R.id.message)).getText().toString());
        // BUTTON_NEGATIVE accepts resuming, so the indicator must read 2/3 rather than 1/3.
        resume.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForIndicator(opened, "2/3");
    }

    @Test
    public void downloadedChapterIsListedUnderDownloadsAndOpensFromThere() throws IOException {
        Chapter chapter = chapter("2", 0);
        OpenChapterActivity reading = open(chapter, false).get();
        // Opening this chapter and reaching its first page is what this test relies on to leave a
        // downloaded file.
        waitForIndicator(reading, "1/3");
        // A download broken off keeps its part of the file but records no chapter.
        Chapter broken = new Gson().fromJson("{\"id\":\"99\",\"bookId\":\"3\",\"type\":\"pdf\",\"title\":\"Broken\","
                + "\"attachment\":\"http://localhost/files/sample.pdf\"}", Chapter.class);
        // Writes 100 bytes at the broken chapter's getSdcardURL path: a partial file with no
        // recorded chapter.
        Files.write(new File(broken.getSdcardURL()).toPath(), new byte[100]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMenuItem(main, R.id.action_downloads);
        RecyclerView list = main.findViewById(R.id.rcv_data);
        waitUntil(() -> texts(list).contains("Compline"));
        assertTrue(texts(list).contains("pdf"));
        // Exactly one row, so the partial file of chapter 99 is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        // Two rows fit across the width, so the list is laid out as a grid.
        assertTrue(list.getChildAt(0).getWidth() * 2 <= list.getWidth());
        // true: a row from Downloads opens with KEY_IS_DOWNLOAD set, and its PDF still reaches
        // page 1 of 3.
        waitForIndicator(assertOpens(main, list, chapter, true), "1/3");

        // Recreated as the framework does (rotation, restore): the class alone, then its arguments.
        Fragment restored = main.getSupportFragmentManager().getFragmentFactory().instantiate(main.getClassLoader(), FragmentListChapterBookmark.class.getName());
        // The arguments are copied from a newInstance(true, true) fragment, which is then thrown
        // away.
        restored.setArguments(FragmentListChapterBookmark.newInstance(true, true).getArguments());
        main.replaceFragment(restored);
        idle();
        RecyclerView restoredList = main.findViewById(R.id.rcv_data);
        waitUntil(() -> texts(restoredList).contains("Compline") && texts(restoredList).contains("pdf"));
    }

    /** A tap on the row opens OpenChapterActivity with the chapter, which shows its PDF. */
    private static OpenChapterActivity assertOpens(MainActivity main, RecyclerView list, Chapter chapter, boolean isDownload) {
        // Robolectric only records the started intent, so the target activity is built by hand
        // from it.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenChapterActivity.class.getName(), intent.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails.
        assertEquals(isDownload, intent.getBooleanExtra("KEY_IS_DOWNLOAD", !isDownload));
        OpenChapterActivity opened = Robolectric.buildActivity(OpenChapterActivity.class, intent).setup().get();
        assertTrue(opened.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER") instanceof FragmentDetailsChapterPDF);
        assertEquals(chapter.getTitle(), opened.getSupportActionBar().getTitle().toString());
        return opened;
    }

    /** Taps an item of MainActivity's toolbar menu. */
    private static void openMenuItem(MainActivity main, int id) {
        idle();
        // The first child of content is the layout root, and its first child is taken as the
        // toolbar. Changing that layout breaks this cast.
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // performIdentifierAction returns false when no action is performed for the id, so the
        // assertion catches a missing item.
        assertTrue(((Toolbar) root.getChildAt(0)).getMenu().performIdentifierAction(id, 0));
        idle();
    }

    private static ActivityController<OpenChapterActivity> open(Chapter chapter, boolean isDownload) {
        Intent intent = new Intent(AppController.getInstance(), OpenChapterActivity.class);
        intent.putExtra("KEY_CHAPTER", chapter);
        intent.putExtra("KEY_IS_DOWNLOAD", isDownload);
        return Robolectric.buildActivity(OpenChapterActivity.class, intent).setup();
    }

    /** Opens the chapter's screen and its comments through the action_comment item. */
    private static OpenChapterActivity openComments(Chapter chapter) {
        OpenChapterActivity activity = open(chapter, false).get();
        // Waits for the first page so the screen is ready before its menu is used.
        waitForIndicator(activity, "1/3");
        shadowOf(activity).clickMenuItem(R.id.action_comment);
        idle();
        return activity;
    }

    private static RecyclerView commentList(OpenChapterActivity activity) {
        // The comment fragment must already be attached with a view, or getView gives null here.
        Fragment comments = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_COMENT");
        return comments.getView().findViewById(R.id.rcv_data);
    }

    private static android.app.Dialog openDialog(OpenChapterActivity activity) {
        // action_comment2 opens the add dialog, and the newest dialog is taken to be it.
        shadowOf(activity).clickMenuItem(R.id.action_comment2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void sendComment(OpenChapterActivity activity, String name, String content) {
        android.app.Dialog dialog = openDialog(activity);
        ((EditText) dialog.findViewById(R.id.txtName)).setText(name);
        ((EditText) dialog.findViewById(R.id.txtContent)).setText(content);
        // Only taps send. Callers wait for the result themselves.
        dialog.findViewById(R.id.btnAdd).performClick();
    }

    private static void waitForIndicator(OpenChapterActivity activity, String text) {
        // Null-checked because tv_indicator may not be in the tree yet.
        waitUntil(() -> activity.findViewById(R.id.tv_indicator) != null
                && text.equals(((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString()));
    }

    private static List<String> serverComments(Chapter chapter) {
        List<String> contents = new ArrayList<>();
        // A separate flag, because a chapter with no comments leaves contents empty even after the
        // answer has come.
        List<String> done = new ArrayList<>();
        // Only page "1" of the comments is read.
        RequestManager.getCommentByChapter(AppController.getInstance(), chapter.getId(), "1", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                for (Comment comment : response.getDataList(Comment.class)) {
                    contents.add(comment.getContent());
                }
                done.add("ok");
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        waitUntil(() -> !done.isEmpty());
        return contents;
    }

    /**
     * Walks depth-first in layout order. Every TextView counts, hidden or empty ones included,
     * unlike MainTest.texts.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
