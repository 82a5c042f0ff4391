/*
 * Holds the video chapter passed in by its screen and exposes nothing from it to bindings.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.model.Chapter;

/**
 * Keeps the video chapter it is given; its layout binds nothing from it.
 */
public class DetailsChapterVideoVM extends BaseViewModel {
  private Chapter chapter;

  public DetailsChapterVideoVM(Context context, Chapter chapter) {
    super(context);
    this.chapter = chapter;
  }
}
