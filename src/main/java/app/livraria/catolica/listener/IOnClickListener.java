/*
 * Single-method click callback that receives the clicked View.
 */
package app.livraria.catolica.listener;

import android.view.View;

public interface IOnClickListener {
    public void onClick(View view);
}
