/*
 * Item click callback that receives only the parent View, without a position.
 */
package app.livraria.catolica.listener;

import android.view.View;

public interface IOnItemClickedListener1 {
    void onItemClicked(View parent);
}
