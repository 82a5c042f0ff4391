package app.livraria.catolica.viewmodel.item;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.livraria.catolica.base.vm.BaseAdapterVM;
import app.livraria.catolica.listener.IOnItemClickedListener1;
import app.livraria.catolica.listener.ISetDataListener;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.OpenChapterActivity;

/**
 * Binds one bookmarked Chapter to a list item. The getters read title, image, type and description
 * from the chapter, while publisher, author and status always return empty strings and isSelected
 * always returns true. setData swaps in a new chapter and refreshes the bound views, and a click
 * opens OpenChapterActivity with the chapter marked as not downloaded.
 */
public class ItemChapterBookmarkVM extends BaseAdapterVM implements IOnItemClickedListener1, ISetDataListener {

  private Chapter chapter;

  /**
   * The Object must be a Chapter or the cast throws ClassCastException.
   */
  public ItemChapterBookmarkVM(Context context, Object object, int type) {
    super(context, type);
    this.chapter = (Chapter) object;
  }

  public String getTitle() {
    return chapter.getTitle();
  }

  public String getImage() {
    return chapter.getImage();
  }

  public boolean isSelected(){
    return true;
  }

  public int getBgStatus() {
    return 0;
  }

  public String getType(){
    return chapter.getType();
  }

  public String getPublisher() {
    return "";
  }

  public String getAuthor() {
    return "";
  }

  public String getPageCurrent(){
    // Adds one to the stored bookmark page for display, so a stored 4 shows as "Page current: 5".
    return "Page current: " + (chapter.getPageBookmark() + 1);
  }

  public String getStatus() {
   return "";
  }

  public Object getDescription() {
    // On API 24 and above the HTML description is parsed into a Spanned; older versions get the
    // raw string, tags included, which is why the return type is Object.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(chapter.getDescription(), Html.FROM_HTML_OPTION_USE_CSS_COLORS); // for 24 api and more
    } else {
      return chapter.getDescription(); // or for older api
    }
  }

  @Override
  public void setData(Object object) {
    this.chapter = (Chapter) object;
    // notifyChange makes the bound views read every getter again for the new chapter.
    notifyChange();
  }

  @Override
  public void onItemClicked(View view) {
    Bundle data = new Bundle();
    // putParcelable requires Chapter to be Parcelable, and the receiving activity reads the
    // chapter back under KEY_CHAPTER.
    data.putParcelable("KEY_CHAPTER", chapter);
    data.putBoolean("KEY_IS_DOWNLOAD", false);
    AppUtil.startActivityClearTop(self, OpenChapterActivity.class, data);
  }
}
