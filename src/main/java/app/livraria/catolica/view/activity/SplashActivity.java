/*
 * Decides the first real screen at launch. It has no view work of its own. onViewCreated checks
 * DataStoreManager for a saved user and starts the login screen or the main screen, then finishes.
 */
package app.livraria.catolica.view.activity;

import android.content.Intent;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseActivity;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.user.LoginActivity;

/**
 * First screen: opens the login screen when no user is saved, else the main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_splash;
    }

    @Override
    protected void getExtraData(Intent data) {
    }

    @Override
    protected void initilize() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewCreated() {
        if (DataStoreManager.getUser() == null) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        // NONE: the splash shows no toolbar.
        return AbstractActivity.ToolbarType.NONE;
    }
}
