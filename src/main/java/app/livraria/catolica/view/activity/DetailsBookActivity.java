/*
 * Runs on BaseActivity's hooks: getExtraData reads the book, initilize records it in the history,
 * and onViewCreated sets the toolbar title and adds the chapter fragment with the same bundle.
 * initilize, onViewCreated and the bookmark methods all read mBook, so getExtraData has to run
 * first. Child screens call back here to add or remove a bookmark, to switch full screen and to
 * register a footer that hides along with it.
 */
package app.livraria.catolica.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseActivity;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.view.fragment.FragmentChapter;

/**
 * The book screen: hosts FragmentChapter with the extras (KEY_BOOK, optional KEY_CHAPTER) and
 * the chapter screens it adds to content_details. Opening a book records it in the history.
 */
public class DetailsBookActivity extends BaseActivity {
    private Bundle bundle;
    private Book mBook;
    private TextView footerChapter;
    private boolean isFullScreen;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_details_book;
    }

    @Override
    protected void getExtraData(Intent intent) {
        bundle = intent.getExtras();
        // The caller must put a Book under KEY_BOOK, because every later hook and both bookmark
        // methods use mBook.
        mBook = bundle.getParcelable("KEY_BOOK");
    }

    @Override
    protected void initilize() {
        DataStoreManager.saveHistory(mBook);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewCreated() {
        setToolbarTitle(mBook.getTitle());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_details, FragmentChapter.newInstance(bundle)).commit();
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    public void addBookrMarks() {
        DataStoreManager.saveBookMarks(mBook);
    }

    public void deleteBookrMarks() {
        DataStoreManager.removeBookMarks(mBook.getId());
    }

    /**
     * Full screen hides the action bar, hides the status bar through FLAG_FULLSCREEN and hides the
     * footer if one was registered; the field is kept so that Back can leave full screen first.
     */
    public void showFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getSupportActionBar().show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (footerChapter != null) {
            footerChapter.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The chapter screen's footer (the PDF page indicator), shown again when full screen ends.
     */
    public void setFooterChapter(TextView footerChapter) {
        this.footerChapter = footerChapter;
    }

    @Override
    public void onBackPressed() {
        // The first Back only leaves full screen; a second Back closes the screen.
        if (isFullScreen) {
            showFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
