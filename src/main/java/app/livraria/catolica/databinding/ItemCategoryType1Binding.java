/*
 * Declares the binding for the item_category_type_1 layout. It holds the avatar image and the root
 * RelativeLayout, plus an ItemCategoryVM that subclasses set through setViewModel. Every inflate
 * and bind overload ends in DataBindingUtil or ViewDataBinding.bind with that layout id, using the
 * default component when none is given, and casts the result to this type.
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
import app.livraria.catolica.viewmodel.item.ItemCategoryVM;

public abstract class ItemCategoryType1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected ItemCategoryVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ItemCategoryType1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAvatar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.rootView = rootView;
  }

  @Nullable
  public ItemCategoryVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ItemCategoryVM viewModel);

  @NonNull
  public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while this layout id maps to a subclass of this type.
    return (ItemCategoryType1Binding) DataBindingUtil.inflate(inflater, R.layout.item_category_type_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the root is inflated unattached, so layout parameters from a parent are not
    // applied.
    return (ItemCategoryType1Binding) DataBindingUtil.inflate(inflater, R.layout.item_category_type_1, null, false, component);
  }

  public static ItemCategoryType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCategoryType1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemCategoryType1Binding)bind(component, view, R.layout.item_category_type_1);
  }
}
