/*
 * Row view model for a book, shared by list and home layouts. setData replaces the book and
 * refreshes the bindings when a row is reused. A tap opens the book's details.
 */
package app.livraria.catolica.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.livraria.catolica.base.vm.BaseAdapterVM;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.DetailsBookActivity;

/**
 * Row model for one book of the book lists and the home sections.
 */
public class ItemBookVM extends BaseAdapterVM {

  private Book book;

  public ItemBookVM(Context context, Object object, int type) {
    super(context, type);
    this.book = (Book) object;
  }

  @Override
  public void setData(Object object) {
    this.book = (Book) object;
    notifyChange();
  }

  public String getTitle() {
    return book.getTitle();
  }

  public String getImage() {
    return book.getImage();
  }

  public String getStatus() {
    return book.getStatus();
  }

  /**
   * No status badge is shipped, so the status image stays empty.
   */
  public int getBgStatus() {
    return 0;
  }

  public String getAuthor() {
    return book.getAuthor();
  }

  public String getPublisher() {
    return book.getPublisher();
  }

  public String getDescription() {
    return book.getDescription();
  }

  public String getDateHistory() {
    return book.getDateHistory();
  }

  public void onItemClicked(View view) {
    Bundle data = new Bundle();
    // The book goes across as a Parcelable under KEY_BOOK, the key the details screen is opened
    // with.
    data.putParcelable("KEY_BOOK", book);
    AppUtil.startActivityClearTop(self, DetailsBookActivity.class, data);
  }
}
