/*
 * Adds nothing to ChapterAdapter. Its nested IOnItemClick extends the base interface, so its
 * implementations can be passed to setIOnItemClick.
 */
package app.livraria.catolica.view.adapter;

import android.content.Context;

import java.util.List;

import app.livraria.catolica.model.Chapter;

/**
 * The chapter rows of FragmentListChapter; same rows and flags as ChapterAdapter.
 */
public class ListChapterAdapter extends ChapterAdapter {

    public ListChapterAdapter(Context context, List<Chapter> listChapter) {
        super(context, listChapter);
    }

    public interface IOnItemClick extends ChapterAdapter.IOnItemClick {
    }
}
