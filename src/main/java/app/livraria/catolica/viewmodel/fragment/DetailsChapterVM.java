/*
 * A view model built from a context alone whose getData does nothing, so it holds no loaded data
 * of its own.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.model.Chapter;

public class DetailsChapterVM extends BaseViewModel {
  private Chapter chapter;
  public DetailsChapterVM(Context context) {
    super(context);
  }

  @Override
  public void getData(int page) {

  }


}
