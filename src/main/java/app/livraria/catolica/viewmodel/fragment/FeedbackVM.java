/*
 * Backs a two-way bound feedback form. The four fields are filled by the setters. onClickSend
 * checks them in order: name, then email, then subject and content together. It shows the first
 * failing message and stops. Only a fully valid form is sent, and the server's answer decides
 * whether the form is cleared.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.StringUtil;

/**
 * Feedback form: every field is required and the email must be valid; a sent message clears the
 * form.
 */
public class FeedbackVM extends BaseViewModel {

    private String name;
    private String email;
    private String subject;
    private String content;

    public FeedbackVM(Context context) {
        super(context);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void onClickSend(View view) {
        if (StringUtil.isEmpty(name)) {
            AppUtil.showToast(self, R.string.msg_name_required);
            return;
        }
        // Checked before subject and content, so a form with a bad email and no subject reports
        // only the email.
        if (!StringUtil.isValidEmail(email)) {
            AppUtil.showToast(self, R.string.msg_email_required);
            return;
        }
        if (StringUtil.isEmpty(subject) || StringUtil.isEmpty(content)) {
            AppUtil.showToast(self, R.string.accounts_msg_feedback_required);
            return;
        }

        RequestManager.getSendFeedBack(self, name, email, subject, content, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                AppUtil.showToast(self, R.string.accounts_msg_feedback_sent);
                // All four fields become empty strings, not null; notifyChange then clears every
                // bound input.
                name = email = subject = content = "";
                notifyChange();
            }

            @Override
            public void onError(String message) {
                // On failure the entries are kept so the user can send again.
                AppUtil.showToast(self, message);
            }
        });
    }
}
