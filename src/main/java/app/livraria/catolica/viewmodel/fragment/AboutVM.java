/*
 * Reads the app's label and version name from the package manager so the about screen can show
 * them.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseViewModel;

/**
 * The app's name and version, as the package manager knows them.
 */
public class AboutVM extends BaseViewModel {

    public AboutVM(Context context) {
        super(context);
    }

    public String getAppName() {
        return self.getPackageManager().getApplicationLabel(self.getApplicationInfo()).toString();
    }

    public String getVersion() {
        try {
            // Flag 0 asks for the basic package info only; versionName is then formatted into
            // accounts_version_fmt.
            String versionName = self.getPackageManager().getPackageInfo(self.getPackageName(), 0).versionName;
            return self.getString(R.string.accounts_version_fmt, versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AboutVM", "getVersion: " + e.getMessage());
            // Returns null when the package can't be found, so the bound view gets no version
            // text; the error is only logged.
            return null;
        }
    }
}
