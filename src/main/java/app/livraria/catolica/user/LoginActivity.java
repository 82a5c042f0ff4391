/*
 * Login screen that hosts LoginVM and acts as its ISignInListener. The view model is created in
 * getViewModel, the Facebook and Google buttons forward their clicks to it, and the sign-in
 * callbacks come back here to navigate or to show errors. Activity results are split by request
 * code between the view model's GooglePlusManager and FaceBookManager. A successful sign-in opens
 * MainActivity and finishes this screen, so going back does not return to login.
 */
package app.livraria.catolica.user;

import android.content.Intent;
import android.view.View;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseActivityBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.social.facebook.FaceBookManager;
import app.livraria.catolica.social.googleplus.GooglePlusManager;
import app.livraria.catolica.view.activity.MainActivity;

public class LoginActivity extends BaseActivityBinding implements LoginVM.ISignInListener{

    private LoginVM viewModel;

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new LoginVM(this, this );
        return viewModel;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_login;
    }

    @Override
    protected void onViewCreated() {
        findViewById(R.id.tv_login_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uses viewModel, which is assigned only inside getViewModel.
                viewModel.onClickLoginFb(view);
            }
        });
        findViewById(R.id.tv_login_gg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onClickLoginGg(view);
            }
        });
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NONE;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code other than GooglePlusManager.RC_SIGN_IN, unrelated ones included, is
        // handed to FaceBookManager.
        if (requestCode == GooglePlusManager.RC_SIGN_IN) {
            viewModel.googlePlusManager.onActivityResult(requestCode, data);
        } else {
            FaceBookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void getExtraData(Intent data) {

    }


    @Override
    public void onSignInComplete() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onSignInError(int errorMessage) {
        // errorMessage is a string resource id, for example R.string.msg_email_required sent from
        // LoginVM.login.
        showSnackBar(errorMessage);
    }

    @Override
    public void onClickForgotpass() {
        // Navigation to the sign-up and forgot-password screens comes through the listener, so the
        // view model never starts activities itself.
        startActivity(ForgotPasswordActivity.class);
    }

    @Override
    public void onClickSignUp() {
        startActivity(SignUpActivity.class);
    }
}
