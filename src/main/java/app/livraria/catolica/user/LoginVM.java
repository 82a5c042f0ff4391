/*
 * View model behind the login screen. It validates email and password for form login and starts
 * Facebook or Google sign-in, then turns either social result into a loginSocial request. Every
 * successful server login stores login_token on AppController, then saves the user and that token
 * through DataStoreManager before calling ISignInListener.onSignInComplete. The constructor sets
 * up the Facebook SDK and builds GooglePlusManager, so the context passed in has to be a
 * FragmentActivity.
 */
package app.livraria.catolica.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.livraria.catolica.AppController;
import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.User;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.social.facebook.FaceBookManager;
import app.livraria.catolica.social.facebook.FbUser;
import app.livraria.catolica.social.googleplus.GUser;
import app.livraria.catolica.social.googleplus.GooglePlusManager;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.DialogUtil;
import app.livraria.catolica.util.StringUtil;

public class LoginVM extends BaseViewModel implements FaceBookManager.ICallbackLoginFacebook, GooglePlusManager.ICallbackGoogleLogin {

    private String userName;
    private String password;
    private ISignInListener mISignInListener;
    /**
     * LoginActivity reads this field directly to forward RC_SIGN_IN activity results.
     */
    public GooglePlusManager googlePlusManager;

    public LoginVM(Context context, ISignInListener signInListener) {
        super(context);
        mISignInListener = signInListener;


        FaceBookManager.initSdk(self);
        // The cast throws ClassCastException unless the context is a FragmentActivity;
        // LoginActivity passes itself.
        googlePlusManager = new GooglePlusManager((FragmentActivity)self,this);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void destroy() {
        self = null;
        mISignInListener = null;
    }

    public interface ISignInListener {
        void onSignInComplete();

        /**
         * errorMessage is a string resource id, not text.
         */
        void onSignInError(int errorMessage);

        void onClickForgotpass() ;

        void onClickSignUp();
    }

    @Override
    public void getData(int dataType) {

    }

    public void onClickLogin(View view) {
        login();
    }

    public void onClickLoginFb(View view) {
        FaceBookManager.login((Activity)self, this);
    }

    public void onClickLoginGg(View view) {
        googlePlusManager.login();
    }

    public void onClickLoginForgot(View view) {
        mISignInListener.onClickForgotpass();
    }

    public void onClickSignUp(View view) {
        mISignInListener.onClickSignUp();
    }

    private void login() {
        // Email is checked first, so when both fields are invalid only msg_email_required is
        // reported. No request is sent until both checks pass.
        if (!StringUtil.isValidEmail(userName)) {
            mISignInListener.onSignInError(R.string.msg_email_required);
            return;
        }

        if (!StringUtil.isGoodField(password)) {
            mISignInListener.onSignInError(R.string.msg_password_not_valid);
            return;
        }

        RequestManager.login(self, userName, password, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                User user = response.getDataObject(User.class);
                // The token is taken from the response root, not from the user object. It is set
                // on AppController first so that saveToken stores exactly that value.
                AppController.getInstance().setToken(response.getValueFromRoot("login_token"));
                DataStoreManager.saveUser(user);
                DataStoreManager.saveToken(AppController.getInstance().getToken());

                AppUtil.showToast(self, R.string.msg_login_successfully);
                mISignInListener.onSignInComplete();
            }

            @Override
            public void onError(String message) {
                // Failures are shown as toast text; onSignInError is not used because it expects a
                // resource id.
                AppUtil.showToast(self, message);
            }
        });
    }


    @Override
    public void onLoginFbSuccess(FbUser fbUser) {
        // Facebook and Google both end in loginSocial with email, name and avatar. This toast is
        // shown without waiting for the server's answer to that request.
        loginSocial(fbUser.getEmail(), fbUser.getName(), fbUser.getAvatar());
        AppUtil.showToast(self,"login facebook success");
    }

    @Override
    public void onLoginFbError() {
        AppUtil.showToast(self,"login facebook fail!");
    }



    @Override
    public void onLoginGgSuccess(GUser currentUser) {
        loginSocial(currentUser.getEmail(), currentUser.getFullname(), currentUser.getAvatar());
        AppUtil.showToast(self, R.string.signed_in_fmt);
    }

    @Override
    public void onLoginGgError() {
        AppUtil.showToast(self, R.string.signed_out);
    }

    private void loginSocial(String email, String name, String avatar) {
        RequestManager.loginSocial(self, email, name, avatar, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Unlike login, success here also requires isError to be false. An error-flagged
                // response that reaches onSuccess does nothing and shows no message.
                if (!response.isError()) {
                    User user = response.getDataObject(User.class);
                    AppController.getInstance().setToken(response.getValueFromRoot("login_token"));
                    DataStoreManager.saveUser(user);
                    DataStoreManager.saveToken(AppController.getInstance().getToken());

                    AppUtil.showToast(self, R.string.msg_login_successfully);
                    mISignInListener.onSignInComplete();
                }
            }

            @Override
            public void onError(String message) {
                // "202": the account is already logged in on another device
                if (message.equals("202")) {
                    DialogUtil.showAlertDialog(self, R.string.msg_your_account_logged_in_on_an_other_device_do_you_sure_continues_log_in, new DialogUtil.IDialogConfirm() {
                        @Override
                        public void onClickOk() {
                            // Confirming repeats the request with the same email, name and avatar,
                            // and a new 202 shows the dialog again.
                            loginSocial(email, name, avatar);
                        }
                    });
                } else
                    AppUtil.showToast(self, message);
            }
        });
    }


}
