// Stand-in for FolioReader's com.folioreader.FolioReader: openBook checks the EPUB file and reports the
// reading position (the one set, or the book's start) to the ReadLocatorListener; no reader screen.
package com.folioreader;

import android.util.Log;

import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

import java.io.File;

public class FolioReader {
    private static final String LOG_TAG = FolioReader.class.getSimpleName();
    private static FolioReader singleton;

    private OnHighlightListener onHighlightListener;
    private ReadLocatorListener readLocatorListener;
    private ReadLocator readLocator;

    public static FolioReader get() {
        if (singleton == null) {
            singleton = new FolioReader();
        }
        return singleton;
    }

    public static void clear() {
        singleton = null;
    }

    public FolioReader setOnHighlightListener(OnHighlightListener onHighlightListener) {
        this.onHighlightListener = onHighlightListener;
        return singleton;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener readLocatorListener) {
        this.readLocatorListener = readLocatorListener;
        return singleton;
    }

    public FolioReader setReadLocator(ReadLocator readLocator) {
        this.readLocator = readLocator;
        return singleton;
    }

    public FolioReader openBook(String assetOrSdcardPath) {
        // Only a file path works here, while the library can also open a book from the app's
        // assets.
        File book = new File(assetOrSdcardPath);
        if (!book.isFile()) {
            Log.e(LOG_TAG, "openBook: no file " + assetOrSdcardPath);
            return singleton;
        }
        if (readLocator == null) {
            readLocator = new ReadLocator(book.getName(), "", System.currentTimeMillis());
        }
        if (readLocatorListener != null) {
            // Reported once and at once inside openBook, while the library reports positions as
            // the reader moves through the book.
            readLocatorListener.saveReadLocator(readLocator);
        }
        return singleton;
    }
}
