/*
 * Row view model for a downloaded chapter. setData rebinds a reused row to a new chapter. A tap
 * opens OpenChapterActivity with the chapter and a download flag.
 */
package app.livraria.catolica.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.livraria.catolica.base.vm.BaseAdapterVM;
import app.livraria.catolica.listener.IOnItemClickedListener1;
import app.livraria.catolica.listener.ISetDataListener;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.OpenChapterActivity;

/**
 * Row model for a downloaded chapter file; a tap opens it from the device.
 */
public class ItemChapterDownloadVM extends BaseAdapterVM implements IOnItemClickedListener1, ISetDataListener {

  private Chapter chapter;

  public ItemChapterDownloadVM(Context context, Object object, int type) {
    super(context, type);
    this.chapter = (Chapter) object;
  }

  public String getTitle() {
    return chapter.getTitle();
  }

  public String getImage() {
    return chapter.getImage();
  }

  public String getType() {
    return chapter.getType();
  }

  @Override
  public void setData(Object object) {
    this.chapter = (Chapter) object;
    notifyChange();
  }

  @Override
  public void onItemClicked(View view) {
    Bundle data = new Bundle();
    data.putParcelable("KEY_CHAPTER", chapter);
    // KEY_IS_DOWNLOAD true marks the opened chapter as a downloaded one.
    data.putBoolean("KEY_IS_DOWNLOAD", true);
    AppUtil.startActivityClearTop(self, OpenChapterActivity.class, data);
  }
}
