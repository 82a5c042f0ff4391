/*
 * Text view that keeps the default typeface; it exists so layouts can name the regular weight
 * alongside the bold and light ones.
 */
package app.livraria.catolica.widgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the regular weight (the default typeface).
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
