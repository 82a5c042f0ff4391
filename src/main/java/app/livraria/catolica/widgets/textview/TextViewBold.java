/*
 * Text view that keeps the typeface family set in XML but draws it in bold.
 */
package app.livraria.catolica.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the bold weight.
 */
public class TextViewBold extends AppCompatTextView {

    /**
     * Only the XML inflation constructor exists, so the view is meant to be declared in layouts.
     */
    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
