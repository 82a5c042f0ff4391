/*
 * Abstract observable base for view models: stores the context, an optional saved-state bundle, a
 * loading listener and a visibility flag, and supplies empty lifecycle, menu, activity-result and
 * paging hooks that subclasses override as needed. The two-argument constructor chains to the
 * one-argument one, so the context is set before the bundle is stored.
 */
package app.livraria.catolica.base.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.BaseObservable;

import app.livraria.catolica.network.ListenerLoading;

public abstract class BaseViewModel extends BaseObservable {

    public Context self;

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        isVisibleToUser = visibleToUser;
    }

    private boolean isVisibleToUser;

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
    }

    protected ListenerLoading listenerLoading;
    protected Bundle bundle;

    /**
     * By default there is no options menu and the menu layout id is 0; subclasses may override
     * both to supply a menu.
     */
    public boolean isHasMenuOption() {
        return false;
    }

    public int getMenuLayout() {
        return 0;
    }

    public BaseViewModel(Context context) {
        this.self = context;
    }

    public BaseViewModel(Context context, Bundle savedInstanceState) {
        this(context);
        this.bundle = savedInstanceState;
    }

    public void onDestroy() {

    }

    public void onStop() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onOptionsItemSelected(MenuItem menuItem) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    public void getData(int page) {

    }

    public void onDestroyView() {

    }
}
