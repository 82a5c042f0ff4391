/*
 * Registration screen: it reads a name, an email and a password typed twice, checks them in a
 * fixed order, and only when all pass sends them through RequestManager.register. A successful
 * reply shows a toast, opens the login screen and finishes this activity; a failed one shows the
 * server message in a snack bar and keeps the typed values. The login link also swaps to the login
 * screen and finishes this one.
 */
package app.livraria.catolica.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseActivity;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.StringUtil;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSignUp, tvLogin;
    private EditText edtName, edtEmail, edtPassword, edtConfirmPass;

    @Override
    protected void getExtraData(Intent intent) {
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initilize() {
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.edt_name);
        edtEmail = findViewById(R.id.edt_email);
        edtPassword = findViewById(R.id.edt_password);
        edtConfirmPass = findViewById(R.id.edt_password_confirm);
        tvSignUp = findViewById(R.id.tv_signup);
        tvLogin = findViewById(R.id.tv_login);
    }

    @Override
    protected void onViewCreated() {
        // Listeners go on the views looked up in initView, so that lookup must already have run or
        // these fields are still null.
        tvSignUp.setOnClickListener(this);
        tvLogin.setOnClickListener(this);

        setToolbarTitle(R.string.signup);
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing the view instance with the stored fields, not by id.
        if (view == tvSignUp) {
            signUp();
        } else if (view == tvLogin) {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Checks stop at the first failing field, which gets focus and a message; e.g. a 5-character
     * password such as "abc12" fails isGoodField before the confirmation is ever compared.
     */
    private void signUp() {
        String name = edtName.getText().toString();
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        String confirmPassword = edtConfirmPass.getText().toString();

        if (StringUtil.isEmpty(name)) {
            showSnackBar(R.string.msg_name_required);
            edtName.requestFocus();
            return;

        }
        if (!StringUtil.isValidEmail(email)) {
            showSnackBar(R.string.msg_email_required);
            edtEmail.requestFocus();
            return;
        }
        if (!StringUtil.isGoodField(password)) {
            showSnackBar(R.string.msg_password_not_valid);
            edtPassword.requestFocus();
            return;
        }
        // The comparison is exact and case-sensitive, and neither field is trimmed.
        if (!confirmPassword.equals(password)) {
            showSnackBar(R.string.msg_password_not_match);
            edtConfirmPass.requestFocus();
            return;
        }
        requestToserver(name, email, password);
    }

    private void requestToserver(String name, String email, String password) {
        RequestManager.register(this, name, email, password, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {

                showToast(R.string.success);
                // Finishing after starting the login screen takes sign-up off the back stack, so
                // Back does not return to the filled form.
                startActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onError(String message) {

                showSnackBar(message);
            }
        });
    }


}
