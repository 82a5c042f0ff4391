// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView: load() reads the document
// through the ContentResolver, counts its pages from the file and reports them; a page is drawn as a
// plain sheet.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final String TAG = PDFView.class.getSimpleName();
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");
    private static final Pattern INFO = Pattern.compile("/(Title|Author|Subject|Keywords|Creator|Producer|CreationDate|ModDate)\\s*\\(([^)]*)\\)");

    private final Paint paint = new Paint();
    private int currentPage;
    private int pageCount;
    private PdfDocument.Meta meta = new PdfDocument.Meta(new HashMap<String, String>());

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        paint.setColor(Color.WHITE);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (pageCount > 0) {
            canvas.drawRect(getWidth() / 10f, getHeight() / 20f, getWidth() * 9 / 10f, getHeight() * 19 / 20f, paint);
        }
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            String text;
            try {
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                text = out.toString("ISO-8859-1");
            } catch (Exception e) {
                Log.e(TAG, "load pdf error", e);
                return;
            }
            int count = 0;
            Matcher page = PAGE.matcher(text);
            while (page.find()) {
                count++;
            }
            if (count == 0) {
                Log.e(TAG, "load pdf error: no pages in " + uri);
                return;
            }
            Map<String, String> info = new HashMap<>();
            Matcher entry = INFO.matcher(text);
            while (entry.find()) {
                info.put(entry.group(1), entry.group(2));
            }
            pageCount = count;
            meta = new PdfDocument.Meta(info);
            currentPage = Math.max(0, Math.min(defaultPage, count - 1));
            invalidate();
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(count);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, count);
            }
        }
    }
}
