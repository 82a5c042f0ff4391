/*
 * Keeps the book passed in for a chapter screen; getData has an empty body, so this view model
 * fetches nothing of its own.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.model.Book;

public class ChapterVM extends BaseViewModel {
    private Book mBook;
    public ChapterVM(Context context, Book book) {
        super(context);
        mBook = book;
    }

    @Override
    public void getData(int page) {

    }
}
