/*
 * Connects the chapter-row layout item_details_chapter_normal to an avatar ImageView, a chapter
 * TextViewRegular and an ItemChapterNormalVM view model. Every inflate overload passes that layout
 * id to DataBindingUtil. Overloads without a component use DataBindingUtil's default one. The bind
 * methods wrap a view that was already inflated. The concrete subclass supplies setViewModel and
 * keeps the views in step with the model.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.item.ItemChapterNormalVM;
import app.livraria.catolica.widgets.textview.TextViewRegular;

public abstract class ItemDetailsChapterNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final TextViewRegular tvChapter;

  /**
   * Written by the subclass's setViewModel; the getter returns null until a model has been set.
   */
  @Bindable
  protected ItemChapterNormalVM mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass watches; its subclass passes 1,
   * for the view model.
   */
  protected ItemDetailsChapterNormalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imvAvatar, TextViewRegular tvChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.tvChapter = tvChapter;
  }

  public abstract void setViewModel(@Nullable ItemChapterNormalVM viewModel);

  @Nullable
  public ItemChapterNormalVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for this layout id;
    // attachToRoot decides whether the row is added to root.
    return ((ItemDetailsChapterNormalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_details_chapter_normal, root, attachToRoot, component));
  }

  @NonNull
  public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated row stays detached for the caller to
    // add.
    return ((ItemDetailsChapterNormalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_details_chapter_normal, null, false, component));
  }

  public static ItemDetailsChapterNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailsChapterNormalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_details_chapter_normal layout, or the lookup will not
    // produce this binding type.
    return (ItemDetailsChapterNormalBinding)bind(component, view, R.layout.item_details_chapter_normal);
  }
}
