/*
 * Binds one Category to a list item. The getters expose its image, name and description, and a
 * click opens ListBookActivity with list option 2, the category id and the category name as the
 * toolbar title.
 */
package app.livraria.catolica.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseAdapterVM;
import app.livraria.catolica.model.Category;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.ListBookActivity;

public class ItemCategoryVM extends BaseAdapterVM {
  private Category category;

  /**
   * This is the adapter constructor: the Object must be a Category or the cast throws
   * ClassCastException.
   */
  public ItemCategoryVM(Context self, Object object, int type){
    super(self, type);
    this.category = (Category) object;
  }
  public ItemCategoryVM(Context context, Category category) {
    super(context);
    this.category = category;
  }

  @Override
  public void setData(Object object) {

  }

  public String getImage() {
    return category.getImage();
  }

  public String getName() {
    return category.getName();
  }

  public String getDescription() {
    return category.getDescription();
  }

  /**
   * Returns the whole color array resource on each call; the caller picks one color from it.
   */
  public int[] getBackgroundRandom(){
   return self.getResources().getIntArray(R.array.androidcolors);
  }

  public int getBackground(){
    return R.drawable.placeholder;
  }

  public void onItemClicked(View view) {
    Bundle data = new Bundle();
    data.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
    data.putString("KEY_CATEGORY", category.getId());
    data.putString("KEY_TITLE_TOOLBAR", category.getName());
    AppUtil.startActivityClearTop(self, ListBookActivity.class, data);
  }

}
