/*
 * Declares the binding for the item_chapter_bookmark layout. It exposes six views (the avatar
 * image, three RelativeLayouts, and a regular and a bold text view) and holds an
 * ItemChapterBookmarkVM that a subclass sets through setViewModel. The static inflate and bind
 * overloads all end in DataBindingUtil or ViewDataBinding.bind with that layout id, using the
 * default component when none is given, and cast the result to this type.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM;
import app.livraria.catolica.widgets.textview.TextViewBold;
import app.livraria.catolica.widgets.textview.TextViewRegular;

public abstract class ItemChapterBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextViewRegular tvDescription;

  @NonNull
  public final TextViewBold tvTitle;

  @Bindable
  protected ItemChapterBookmarkVM mViewModel;

  /**
   * The views arrive by position and are stored in final fields, so a subclass must pass them in
   * exactly this order.
   */
  protected ItemChapterBookmarkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAvatar, RelativeLayout rlImage, RelativeLayout rltContent,
      RelativeLayout rootView, TextViewRegular tvDescription, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.rlImage = rlImage;
    this.rltContent = rltContent;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public ItemChapterBookmarkVM getViewModel() {
    return mViewModel;
  }

  /**
   * Left to a subclass; getViewModel only returns what that subclass puts in mViewModel.
   */
  public abstract void setViewModel(@Nullable ItemChapterBookmarkVM viewModel);

  @NonNull
  public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while this layout id maps to a subclass of this type.
    return (ItemChapterBookmarkBinding) DataBindingUtil.inflate(inflater, R.layout.item_chapter_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so no parent layout parameters are applied.
    return (ItemChapterBookmarkBinding) DataBindingUtil.inflate(inflater, R.layout.item_chapter_bookmark, null, false, component);
  }

  public static ItemChapterBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChapterBookmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemChapterBookmarkBinding)bind(component, view, R.layout.item_chapter_bookmark);
  }
}
