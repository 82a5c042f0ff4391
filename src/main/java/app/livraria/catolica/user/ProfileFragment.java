/*
 * Profile tab that shows the stored user and offers edit and sign-out. initView binds the views
 * and sets the click listeners. onResume reloads the user from DataStoreManager every time, so
 * changes saved elsewhere appear when the fragment comes back into view. Sign-out asks for
 * confirmation, then removes the stored user, opens LoginActivity and finishes the hosting
 * MainActivity.
 */
package app.livraria.catolica.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragment;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.User;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.DialogUtil;
import app.livraria.catolica.util.ImageUtil;
import app.livraria.catolica.view.activity.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private CircleImageView imgAvatar;
    private ImageView btnEdit;
    private TextView tvMail, btnSignOut;
    private TextView tvName, tvGender, tvPhone, tvAddress;

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_profile;
    }

    /**
     * The argument bundle is empty: the fragment takes no parameters and reads everything from
     * DataStoreManager.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View v) {
        imgAvatar = v.findViewById(R.id.img_avatar);
        btnEdit = v.findViewById(R.id.btn_edit);
        tvMail = v.findViewById(R.id.tv_mail);
        btnSignOut = v.findViewById(R.id.btn_sign_out);
        tvName = v.findViewById(R.id.tv_name);
        tvGender = v.findViewById(R.id.tv_gender);
        tvPhone = v.findViewById(R.id.tv_phone);
        tvAddress = v.findViewById(R.id.tv_address);


        btnSignOut.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener, and identity comparison picks the action.
        if (v == btnEdit) {
            AppUtil.startActivity(self, UpdateProfileActivity.class);
        } else if (v == btnSignOut) {
            showDialogSignOut();
        }
    }

    private void showDialogSignOut() {
       DialogUtil.showAlertDialog(self,
               R.string.sign_out, R.string.msg_do_you_want_to_sign_out, new DialogUtil.IDialogConfirm() {
                   @Override
                   public void onClickOk() {
                       // The stored user is removed before LoginActivity opens, so nothing still
                       // reads the old account from DataStoreManager.
                       DataStoreManager.removeUser();
                       AppUtil.showToast(self, R.string.signed_out);
                       // self is cast to MainActivity, so the fragment must be hosted there or the
                       // cast throws. Finishing it drops the signed-in screen from the back stack.
                       AppUtil.startActivity(self, LoginActivity.class);
                       ((MainActivity) self).finish();
                   }
               });
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = DataStoreManager.getUser();
        // When no user is stored, the views keep whatever they showed before.
        if (user != null) {
            ImageUtil.setImage(imgAvatar, user.getImage());
            tvMail.setText(user.getEmail());
            tvName.setText(user.getName());
        }
    }
}
