/*
 * Text view that replaces any typeface from XML with sans-serif-light at normal style.
 */
package app.livraria.catolica.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the light weight.
 */
public class TextViewLight extends AppCompatTextView {

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Set after super, so it overrides a typeface given through attributes.
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
