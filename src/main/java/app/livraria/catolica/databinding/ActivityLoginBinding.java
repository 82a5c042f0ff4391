/*
 * Holds typed references to the login screen's two text inputs and three clickable labels, plus
 * the LoginVM bound to them. The static inflate overloads build the view tree from
 * R.layout.activity_login through DataBindingUtil. The bind overloads attach to a view that is
 * already inflated. Any overload called without a component falls back to
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel, and getViewModel
 * returns whatever was last stored in mViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.user.LoginVM;
import app.livraria.catolica.widgets.textview.TextViewBold;
import app.livraria.catolica.widgets.textview.TextViewRegular;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final TextViewRegular tvForgotPassword;

  @NonNull
  public final TextViewBold tvLogin;

  @NonNull
  public final TextViewRegular tvSignup;

  @Bindable
  protected LoginVM mViewModel;

  /**
   * Receives child views that have already been located and stores them in the final fields;
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots it tracks.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtPassword, EditText edtUserName,
      TextViewRegular tvForgotPassword, TextViewBold tvLogin, TextViewRegular tvSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvSignup = tvSignup;
  }

  /**
   * Abstract so the concrete binding can register the view model for change notifications and
   * schedule a rebind whenever it is replaced.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id ties this binding to activity_login; with attachToRoot true the inflated tree
    // is added to root, otherwise root only supplies layout params.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the result is not attached anywhere and the caller must add its root
    // view.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_login, since the binding is looked up
    // by that layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
