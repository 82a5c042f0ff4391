/*
 * Item click callback giving the parent View and clicked position.
 */
package app.livraria.catolica.listener;

import android.view.View;

public interface IOnItemClickedListener extends IBaseListener {
    void onItemClicked(View parent, int position);
}
