/*
 * Wraps every screen's content in a vertical LinearLayout under a themed Toolbar, unless
 * getToolbarType returns NONE, and installs that Toolbar as the support action bar. Both
 * setContentView overloads end in the View version, so a subclass gets the same wrapping whichever
 * one it calls. onCreate applies the keep-screen-on setting from DataStoreManager before any
 * subclass sets its content. The snackbar helpers anchor on android.R.id.content, so they work
 * with or without the toolbar wrapper.
 */
package app.livraria.catolica.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.livraria.catolica.R;
import app.livraria.catolica.datastore.DataStoreManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of every screen. Unless the toolbar type is NONE, the content is placed below a Toolbar that
 * serves as the action bar; NAVI adds a back arrow that finishes the screen.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    public enum ToolbarType {
        NONE, NAVI
    }

    /**
     * The activity itself, kept as a Context for subclasses; it is set in onCreate, so it is null
     * before then.
     */
    protected Context self;

    /**
     * This is read on every setContentView call, so it must give the same answer each time for a
     * screen.
     */
    protected abstract ToolbarType getToolbarType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // The "keep screen on" setting applies to every screen.
        if (DataStoreManager.isScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (getToolbarType() == ToolbarType.NONE) {
            super.setContentView(layoutResID);
        } else {
            // Inflating with a null parent drops the layout root's own layout params; the View
            // overload then gives the view fresh params inside the wrapper.
            setContentView(getLayoutInflater().inflate(layoutResID, null));
        }
    }

    @Override
    public void setContentView(View view) {
        if (getToolbarType() == ToolbarType.NONE) {
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(this, R.style.AppTheme_Toolbar));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the content fill the height the toolbar leaves. For
        // example, a 1920 px window with a 168 px toolbar gives 1752 px to the content.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // The toolbar is in the hierarchy before it becomes the action bar, so getSupportActionBar
        // here and in setToolbarTitle returns this toolbar.
        setSupportActionBar(toolbar);
        // This is always true while NAVI is the only type besides NONE; a new type would get a
        // toolbar with no back arrow.
        if (getToolbarType() == ToolbarType.NAVI) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void showSnackBar(int resId) {
        Snackbar.make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackBar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the action bar that setContentView installed, so call it only after the content view is
     * set.
     */
    public void setToolbarTitle(int resId) {
        getSupportActionBar().setTitle(resId);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Starts cls with a plain Intent that has no extras and no flags.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
