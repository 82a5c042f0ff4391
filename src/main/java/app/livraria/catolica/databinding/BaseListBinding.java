/*
 * Exposes the RecyclerView and empty-state TextView of the shared _base_list layout, along with
 * the BaseViewModelList bound to it. The inflate overloads build the layout through
 * DataBindingUtil, with or without a parent and an explicit DataBindingComponent. The bind
 * overloads wrap an existing view inflated from the same layout. The concrete subclass supplies
 * setViewModel, and getViewModel returns the last stored mViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseViewModelList;

public abstract class BaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvNoData;

  /**
   * Stays null until setViewModel runs; the subclass reads it on each rebind.
   */
  @Bindable
  protected BaseViewModelList mViewModel;

  /**
   * The child views arrive already resolved; _localFieldCount is forwarded to ViewDataBinding as
   * the number of observable slots.
   */
  protected BaseListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<BaseListBinding>inflate(inflater, R.layout._base_list, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller adds the root view itself.
    return DataBindingUtil.<BaseListBinding>inflate(inflater, R.layout._base_list, null, false, component);
  }

  public static BaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view whose layout id is _base_list.
    return (BaseListBinding)bind(component, view, R.layout._base_list);
  }
}
