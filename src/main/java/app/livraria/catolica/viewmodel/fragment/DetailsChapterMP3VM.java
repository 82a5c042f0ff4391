/*
 * Read-only view model that forwards the given chapter's fields to the audio chapter layout;
 * nothing here changes after construction.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.model.Chapter;

/**
 * Gives the audio chapter screen the chapter's title, description and image. The chapter carries
 * no time of its own, so getTime is empty; the played and total times show beside the seek bar.
 */
public class DetailsChapterMP3VM extends BaseViewModel {
  private Chapter chapter;

  public DetailsChapterMP3VM(Context context, Chapter chapter) {
    super(context);
    this.chapter = chapter;
  }

  public String getTitle() {
    return chapter.getTitle();
  }

  public String getTime() {
    return "";
  }

  public String getDescription() {
    return chapter.getDescription();
  }

  public String getImage() {
    return chapter.getImage();
  }
}
