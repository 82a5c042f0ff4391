/*
 * Shows a single chapter without its book screen. getExtraData reads the chapter and the download
 * flag, and both must be set before initView titles the toolbar and onViewCreated picks the
 * viewer. A PDF is added as FragmentDetailsChapterPDF in content_details. An epub is handed to
 * FolioReader, with this activity as the listener that saves each reading position. Public methods
 * let callers toggle full screen, register the footer to restore, and add or remove the bookmark
 * of the chapter's book.
 */
package app.livraria.catolica.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseActivity;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.view.fragment.FragmentDetailsChapterPDF;

import com.folioreader.FolioReader;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ReadLocatorListener;

/**
 * Opens one chapter on its own (from the saved or downloaded chapters, which hold PDF and EPUB
 * chapters): a PDF in content_details, an epub in FolioReader.
 */
public class OpenChapterActivity extends BaseActivity implements ReadLocatorListener {

    private Chapter chapter;
    private boolean isDownload;
    /**
     * Tracked so onBackPressed can tell whether Back should first leave full screen.
     */
    private boolean isFullScreen;
    /**
     * Null until setFooterChapter is called, so showFullScreen checks it before use.
     */
    private TextView tvFooter;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_open_chapter;
    }

    @Override
    protected void getExtraData(Intent data) {
        chapter = data.getParcelableExtra("KEY_CHAPTER");
        // False when the extra is absent.
        isDownload = data.getBooleanExtra("KEY_IS_DOWNLOAD", false);
    }

    @Override
    protected void initilize() {
    }

    @Override
    protected void initView() {
        setToolbarTitle(chapter.getTitle());
    }

    @Override
    protected void onViewCreated() {
        Fragment fragment = null;
        // Types other than "pdf" and "epub" leave fragment null, so only the toolbar title is
        // shown.
        switch (chapter.getType()) {
            case "pdf":
                fragment = FragmentDetailsChapterPDF.newInstance(chapter, isDownload);
                break;
            case "epub":
                // The listener and the saved locator are set before openBook, so the book opens at
                // the stored position and later positions reach saveReadLocator.
                FolioReader.get()
                        .setReadLocatorListener(this)
                        .setReadLocator(DataStoreManager.getLastReadLocator(chapter))
                        .openBook(chapter.getSdcardURL());
                break;
        }
        if (fragment != null) {
            // Added under a tag so the fragment can be found again through the fragment manager.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_details, fragment, "FRAGMENT_DETAILS_CHAPTER")
                    .commit();
        }
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    /**
     * The chapter alone is known here, so its book is one with the chapter's book id.
     */
    private Book getBook() {
        // Only the id is set; every other field keeps its default. The bookmark calls below need
        // only the id.
        Book book = new Book();
        book.setId(chapter.getBookId());
        return book;
    }

    public void showFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            getSupportActionBar().hide();
            // Entering full screen hides the action bar and the status bar. The footer is left to
            // whoever registered it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getSupportActionBar().show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Leaving full screen shows the footer again, if one was registered.
            if (tvFooter != null) {
                tvFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The footer (the PDF page indicator) is hidden in full screen and shown again on leaving it.
     */
    public void setFooterChapter(TextView tvFooter) {
        this.tvFooter = tvFooter;
    }

    public void addBookrMarks() {
        // Bookmarks are kept per book: a Book built from the chapter's book id is saved.
        DataStoreManager.saveBookMarks(getBook());
    }

    public void deleteBookrMarks() {
        // Removed by book id, so this clears the bookmark of the whole book, not only of this
        // chapter.
        DataStoreManager.removeBookMarks(chapter.getBookId());
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first.
        if (isFullScreen) {
            showFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void saveReadLocator(ReadLocator readLocator) {
        // Stored per chapter as JSON; getLastReadLocator reads it back on the next open.
        DataStoreManager.saveReadPosition(chapter, readLocator.toJson());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared instance from FolioReader.get(), which holds this activity as its
        // listener.
        FolioReader.clear();
    }
}
