/*
 * Hosts the app's main screens in content_main, one fragment at a time, and drives them from the
 * toolbar menu. onCreate opens the home screen with its title. onOptionsItemSelected builds the
 * chosen screen, titles the toolbar with the item's text, swaps the screen in through
 * replaceFragment, then calls showIconToolbar. showIconToolbar stores the ids in iconIds and
 * invalidates the menu, so onCreateOptionsMenu rebuilds it with those items visible. The single
 * progress bar is shared, and screens switch it through showProgress.
 */
package app.livraria.catolica.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.user.ProfileFragment;
import app.livraria.catolica.view.fragment.FragmentFeedback;
import app.livraria.catolica.view.fragment.FragmentHome;
import app.livraria.catolica.view.fragment.FragmentListChapterBookmark;
import app.livraria.catolica.view.fragment.FragmentSearch;
import app.livraria.catolica.view.fragment.FragmentSettings;
import app.livraria.catolica.view.fragment.StoreFragment;

/**
 * Main screen. The toolbar's menu (menu_main) switches between the screens shown in content_main;
 * its action items are visible only when a screen names them through showIconToolbar.
 */
public class MainActivity extends AbstractActivity {
    /**
     * Looked up once in onCreate; showProgress needs onCreate to have run first.
     */
    private ProgressBar progress;
    /**
     * Starts empty, so the first menu build makes no action item visible. Each showIconToolbar
     * call replaces the whole array, so it never accumulates ids.
     */
    private int[] iconIds = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        progress = findViewById(R.id.progress);
        setToolbarTitle(R.string.main_home);
        replaceFragment(new FragmentHome());
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Hidden on every rebuild, so clear history appears only while iconIds names it.
        menu.findItem(R.id.action_clear_history).setVisible(false);
        // Each id in iconIds must be an item of menu_main, because findItem's result is used
        // without a check.
        for (int id : iconIds) {
            menu.findItem(id).setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        switch (id) {
            // Returns early, leaving the title and iconIds unchanged, so the clear-history icon
            // stays visible on the reloaded store.
            case R.id.action_clear_history:
                DataStoreManager.clearHistory();
                // A new store reloads its history tab.
                replaceFragment(StoreFragment.newInstance());
                return true;
            case R.id.action_home:
                fragment = new FragmentHome();
                break;
            case R.id.action_search:
                fragment = FragmentSearch.newInstance();
                break;
            case R.id.action_store:
                fragment = StoreFragment.newInstance();
                break;
            case R.id.action_saved_chapters:
                fragment = FragmentListChapterBookmark.newInstance(true, false);
                break;
            case R.id.action_downloads:
                fragment = FragmentListChapterBookmark.newInstance(true, true);
                break;
            case R.id.action_profile:
                fragment = ProfileFragment.newInstance();
                break;
            case R.id.action_settings:
                fragment = FragmentSettings.newInstance();
                break;
            case R.id.action_feedback:
                fragment = FragmentFeedback.newInstance();
                break;
            // Ids not handled here go to the base class, and its result is returned as is.
            default:
                return super.onOptionsItemSelected(item);
        }
        // The title comes from the menu item's own text, so it always matches the entry the user
        // tapped.
        setToolbarTitle(item.getTitle().toString());
        replaceFragment(fragment);
        // The store opens on its history tab, which offers clearing the history.
        if (id == R.id.action_store) {
            showIconToolbar(R.id.action_clear_history);
        } else {
            // An empty argument list gives an empty array, which hides clear history again on
            // every other screen.
            showIconToolbar();
        }
        return true;
    }

    /**
     * Replaces whatever screen is in content_main. No back-stack entry is added, so Back does not
     * step through earlier screens. commit() schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
    }

    public void showProgress(boolean show) {
        // GONE, rather than INVISIBLE, so the hidden bar takes no layout space.
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows just the named action items of the toolbar; the screen items stay in the menu.
     */
    public void showIconToolbar(int... ids) {
        // Keeps the caller's array itself. invalidateOptionsMenu then makes onCreateOptionsMenu
        // run again and apply it.
        iconIds = ids;
        invalidateOptionsMenu();
    }
}
