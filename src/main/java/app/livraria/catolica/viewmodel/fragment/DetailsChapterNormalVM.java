/*
 * Stores the chapter it is given and makes no requests, since getData has an empty body and
 * ignores the page number passed to it.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.model.Chapter;

public class DetailsChapterNormalVM extends BaseViewModel {
  private Chapter chapter;
  public DetailsChapterNormalVM(Context context, Chapter chapter) {
    super(context);
    this.chapter = chapter;
  }

  @Override
  public void getData(int page) {

  }

}
