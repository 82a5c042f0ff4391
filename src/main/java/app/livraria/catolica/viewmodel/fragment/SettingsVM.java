/*
 * Bound settings screen: each handler saves to DataStoreManager straight away and then updates the
 * screen. The list type is also kept in the shared DefaultConfig.listType, which the constructor
 * syncs from storage. Text size is stored in sp as the seek bar's progress plus MIN_TEXT_SIZE:
 * progress 6 saves 16, and a stored 14 puts the bar at 4. setScreenOn and onClickAboutUs cast the
 * context, so it must be an Activity, and for About a MainActivity.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.Bindable;

import app.livraria.catolica.BR;
import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.configs.DefaultConfig;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.ListType;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.MainActivity;
import app.livraria.catolica.view.fragment.FragmentAbout;

import java.io.File;

/**
 * Settings kept in DataStoreManager: list type, keep screen on, text size (the seek bar's progress
 * plus MIN_TEXT_SIZE, in sp).
 */
public class SettingsVM extends BaseViewModel {

    private static final int MIN_TEXT_SIZE = 10;
    private static final ListType GRID = new ListType(2, "Gridview");
    private static final ListType LIST = new ListType(1, "Listview");

    public SettingsVM(Context context) {
        super(context);
        // Only a stored id equal to LIST's (1) picks LIST; any other value, including an unset
        // one, falls back to GRID.
        DefaultConfig.listType = DataStoreManager.getListType() == LIST.getId() ? LIST : GRID;
    }

    @Bindable
    public String getListType() {
        return DefaultConfig.listType.getName();
    }

    public void onClickChangeListType(View view) {
        // Toggles between the two types: GRID becomes LIST, anything else becomes GRID.
        DefaultConfig.listType = DefaultConfig.listType.getId() == GRID.getId() ? LIST : GRID;
        DataStoreManager.saveListType(DefaultConfig.listType.getId());
        // Only the listType binding is refreshed; the other settings are unaffected.
        notifyPropertyChanged(BR.listType);
    }

    public boolean isScreenOn() {
        return DataStoreManager.isScreenOn();
    }

    public void setScreenOn(boolean screenOn) {
        // Saved first, then applied to the current window, so the flag holds now and the stored
        // value holds for later.
        DataStoreManager.saveScreenOn(screenOn);
        if (screenOn) {
            ((Activity) self).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((Activity) self).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The text size in pixels, as the binding's setTextSize takes it.
     */
    public int getSize() {
        // Converts the stored sp size with the display metrics: 16 sp at a scaled density of 2.0
        // gives 32 px, and the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DataStoreManager.getTextSize(), self.getResources().getDisplayMetrics());
    }

    public int getProgres() {
        return DataStoreManager.getTextSize() - MIN_TEXT_SIZE;
    }

    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DataStoreManager.saveTextSize(progress + MIN_TEXT_SIZE);
        // notifyChange refreshes every binding, so getSize and getProgres are read again after
        // each seek bar move.
        notifyChange();
    }

    public void onClickCleanCache(View view) {
        deleteFile(self.getCacheDir());
        AppUtil.showToast(self, R.string.accounts_cache_cleaned);
    }

    private void deleteFile(File file) {
        // listFiles returns null for a plain file, which ends the recursion at the leaves.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        // Children are deleted before their directory because File.delete fails on a non-empty
        // one; the cache directory itself is deleted too.
        file.delete();
    }

    public void onClickAboutUs(View view) {
        ((MainActivity) self).setToolbarTitle(R.string.accounts_about_us);
        ((MainActivity) self).replaceFragment(FragmentAbout.newInstance());
    }
}
