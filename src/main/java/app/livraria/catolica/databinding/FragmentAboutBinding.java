/*
 * Serves as the binding base for fragment_about and holds only the bound AboutVM, since the layout
 * exposes no views as fields. The inflate overloads create the layout through DataBindingUtil and
 * use the default DataBindingComponent when none is given. The bind overloads wrap a view that is
 * already inflated. Subclasses implement setViewModel, and getViewModel returns the stored
 * reference.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.AboutVM;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @Bindable
  protected AboutVM mViewModel;

  /**
   * No child views are passed; only the count of observable slots reaches ViewDataBinding.
   */
  protected FragmentAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AboutVM viewModel);

  @Nullable
  public AboutVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return DataBindingUtil.<FragmentAboutBinding>inflate(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the root view.
    return DataBindingUtil.<FragmentAboutBinding>inflate(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The binding is resolved by the fragment_about layout id, and the cast assumes the view came
    // from that layout.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
