/*
 * Screen for requesting a password reset. The user types an email and taps the reset view, and the
 * address is checked locally before RequestManager.resetPassword is called. initView binds the
 * views and onViewCreated attaches the click listener, so onViewCreated depends on tvReset having
 * been set by initView first. On success a toast confirms and the screen closes; on error the
 * server message is toasted and the screen stays open for another try.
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
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.StringUtil;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtEmail;
    private TextView tvReset;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initView() {
        edtEmail = findViewById(R.id.edt_email);
        tvReset = findViewById(R.id.tv_reset);
    }

    @Override
    protected void onViewCreated() {
        tvReset.setOnClickListener(this);
        setToolbarTitle(R.string.forgot_password);
    }

    @Override
    public void onClick(View view) {
        // Only tvReset gets this listener, and the identity check makes sure no other view can
        // start a request.
        if (view == tvReset) {
            reset();
        }
    }

    private void reset() {
        String email = edtEmail.getText().toString();

        // An invalid email stops here with a snackbar, and no request is sent.
        if (!StringUtil.isValidEmail(email)) {
            showSnackBar(R.string.msg_email_required);
            return;
        }

        RequestManager.resetPassword(this, email, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                AppUtil.showToast(self, R.string.success);
                finish();
            }

            @Override
            public void onError(String message) {
                // Here message is text from the server, not a resource id, so the string overload
                // of showToast is used.
                AppUtil.showToast(self, message);
            }
        });
    }

    @Override
    protected void initilize() {

    }

    @Override
    protected void getExtraData(Intent data) {

    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }
}
