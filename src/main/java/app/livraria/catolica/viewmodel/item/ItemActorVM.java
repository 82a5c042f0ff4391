/*
 * Row view model for an actor; setData swaps the actor in and calls notifyChange so a reused row
 * binds to its new item.
 */
package app.livraria.catolica.viewmodel.item;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseAdapterVM;
import app.livraria.catolica.model.Actor;

/**
 * Row model for one actor of a chapter's cast.
 */
public class ItemActorVM extends BaseAdapterVM {
  private Actor actor;

  public ItemActorVM(Context context, Actor actor) {
    super(context);
    this.actor = actor;
  }

  @Override
  public void setData(Object object) {
    this.actor = (Actor) object;
    notifyChange();
  }

  public String getImage() {
    return actor.getImage();
  }

  public String getName() {
    return actor.getName();
  }
}
