/*
 * Profile editing screen: it fills the avatar, the read-only email and the editable name from the
 * user held by DataStoreManager, then on the update button sends only the new name through
 * RequestManager.updateProfile. The user object in the server reply is saved with
 * DataStoreManager.saveUser before the screen closes. An empty name is rejected locally with a
 * toast and no request is made.
 */
package app.livraria.catolica.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseActivity;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.User;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.ImageUtil;
import app.livraria.catolica.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateProfileActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvMail, btnUpdate;
    private EditText edtName;
    private CircleImageView imgAvatar;

    @Override
    protected void getExtraData(Intent intent) {
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_update_profile;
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
        setToolbarTitle(R.string.update_profile);
        imgAvatar = findViewById(R.id.img_avatar);
        edtName = findViewById(R.id.edt_user_name);
        tvMail = findViewById(R.id.tv_mail);
        btnUpdate = findViewById(R.id.btn_update);

        imgAvatar.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        // setData must run after the lookups above, since it writes straight into these views.
        setData();
    }

    @Override
    protected void onViewCreated() {
    }

    private void setData() {
        User user = DataStoreManager.getUser();
        // With no stored user the fields keep whatever the layout defines; nothing is shown or
        // reported.
        if (user != null) {
            ImageUtil.setImage(imgAvatar, user.getImage());
            tvMail.setText(user.getEmail());
            edtName.setText(user.getName());
        }

    }

    @Override
    public void onClick(View view) {
        if (view == btnUpdate) {
            update();
        } else if (view == imgAvatar) {

        }
    }

    private void update() {
        // isEmpty shows its own toast, so a true result here only needs to skip the request.
        if (!isEmpty()) {
            RequestManager.updateProfile(edtName.getText().toString(), new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {

                    // The reply's data object is parsed as a User and stored whole, replacing the
                    // cached user rather than only its name.
                    DataStoreManager.saveUser(response.getDataObject(User.class));
                    AppUtil.showToast(self, getString(R.string.update_profile));
                    finish();
                }

                @Override
                public void onError(String message) {
                    AppUtil.showToast(self, message);
                }
            });
        }

    }

    /**
     * Returns true, after warning with a toast, only when the name has no characters; a name of
     * only spaces passes, because StringUtil.isEmpty does not trim.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(edtName.getText().toString())) {
            AppUtil.showToast(self, getString(R.string.name_cannot_be_empty));
            return true;
        }

        return false;
    }
}
