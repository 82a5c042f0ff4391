/*
 * Row view model for one page of chapter text and image. getSize reads the stored text size on
 * every bind, so a change in the settings shows the next time a row is bound.
 */
package app.livraria.catolica.viewmodel.item;

import android.content.Context;
import android.util.TypedValue;

import app.livraria.catolica.base.vm.BaseAdapterVM;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.ChapterNomal;

/**
 * Row model for one page of a normal chapter; the text size comes from the settings.
 */
public class ItemChapterNormalVM extends BaseAdapterVM {
  private ChapterNomal chapterNomal;

  public ItemChapterNormalVM(Context self, Object object, int type) {
    super(self, type);
    this.chapterNomal = (ChapterNomal) object;
  }

  @Override
  public void setData(Object object) {
    this.chapterNomal = (ChapterNomal) object;
    notifyChange();
  }

  /**
   * Example: a stored 16 sp at a scaled density of 1.5 gives 24 px.
   */
  public int getSize() {
    // In pixels, as the binding's setTextSize takes it.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DataStoreManager.getTextSize(), self.getResources().getDisplayMetrics());
  }

  public String getImage() {
    return chapterNomal.getImage();
  }

  public String getContent() {
    return chapterNomal.getContent();
  }
}
