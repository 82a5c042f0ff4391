/*
 * Fixes the order in which a plain screen sets itself up. Extras are read first so initilize can
 * use them, and the layout is set next. Only then do initView and onViewCreated run, when the
 * views exist.
 */
package app.livraria.catolica.base.view;

import android.content.Intent;
import android.os.Bundle;

/**
 * Screen with a plain layout: extras, then initilize, then the content view, then the views.
 */
public abstract class BaseActivity extends AbstractActivity {

    protected abstract int getLayoutInflate();

    protected abstract void getExtraData(Intent data);

    protected abstract void initilize();

    protected abstract void initView();

    protected abstract void onViewCreated();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtraData(getIntent());
        initilize();
        setContentView(getLayoutInflate());
        initView();
        onViewCreated();
    }
}
