/*
 * Shows the comments for one chapter in a list and lets the user post a new one from a dialog
 * opened from the options menu. The base class asks getViewModel for a CommentVM built from the
 * chapter in the arguments, and setUpRecyclerView later reads that view model's list and layout
 * manager. When the user posts, the dialog checks the inputs, builds a Comment and sends it
 * through RequestManager. On success the comment is added straight to the adapter, with no reload.
 */
package app.livraria.catolica.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseListFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.Comment;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.view.adapter.CommentAdapter;
import app.livraria.catolica.viewmodel.fragment.CommentVM;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The viewModel, chapter and mAdapter fields are shared between the base-class callbacks and the
 * add-comment dialog. getViewModel must run before setUpRecyclerView, because setUpRecyclerView
 * reads viewModel.
 */
public class FragmentComment extends BaseListFragmentBinding {

    private CommentVM viewModel;
    private Chapter chapter;
    private CommentAdapter mAdapter;
    /**
     * Holds the dialog currently shown so that onStop can close it. Each menu tap replaces it with
     * a new instance.
     */
    private Dialog dialog;

    /**
     * The chapter travels as a Parcelable under "KEY_CHAPTER", so it survives fragment
     * re-creation. getViewModel reads it back under the same key.
     */
    public static FragmentComment newInstance(Chapter chapter) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_CHAPTER", chapter);
        FragmentComment fragmentComment = new FragmentComment();
        fragmentComment.setArguments(args);
        return fragmentComment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes any items the host added, so only the comment menu shows while
        // this fragment is on top.
        menu.clear();
        inflater.inflate(R.menu.comment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-comment item is handled here. Any other item returns false so the host can
        // process it.
        switch (item.getItemId()) {
            case R.id.action_comment2:
                showDialogComment();
                return true;
        }
        return false;
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void setUpRecyclerView(RecyclerView mRecyclerView) {
        // The adapter gets the view model's list, so items added via mAdapter.create appear in the
        // list the view model holds.
        mAdapter = new CommentAdapter(self, viewModel.getListData());
        mRecyclerView.setLayoutManager(viewModel.getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The chapter is taken from the arguments here, not in initialize, because this is where
        // the view model that needs it is built.
        Bundle args = getArguments();
        if (args != null) {
            chapter = args.getParcelable("KEY_CHAPTER");
            viewModel = new CommentVM(self, chapter);
        }
        return viewModel;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the dialog on stop keeps it from outliving the visible fragment, for example
        // when the app goes to the background.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a fresh untitled dialog on each call, wires its two buttons and shows it. The dialog
     * is full width and only as tall as its content.
     */
    private void showDialogComment() {
        dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment);
        // Attributes are copied from the window and then changed, so the other window settings
        // stay as they are.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        TextView tvTitle = dialog.findViewById(R.id.textView2);
        final EditText txtName = dialog.findViewById(R.id.txtName);
        final EditText txtContent = dialog.findViewById(R.id.txtContent);
        // Turning off horizontal scrolling makes long comments wrap. The field then grows from 4
        // to 8 lines before it scrolls.
        txtContent.setHorizontallyScrolling(false);
        txtContent.setMaxLines(8);
        txtContent.setMinLines(4);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnAdd = dialog.findViewById(R.id.btnAdd);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name,content,datetime;
                name=txtName.getText().toString();
                content=txtContent.getText().toString();
                // Name is checked before content, so with both empty only the name toast shows and
                // nothing is sent.
                if(name.isEmpty()){
                    ((AbstractActivity) self).showToast(R.string.input_name);
                    return;
                }
                if(content.isEmpty()){
                    ((AbstractActivity) self).showToast(R.string.input_comment);
                    return;
                }
                // Uses the device's current time, formatted in the default locale, as the comment
                // timestamp.
                String pattern = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                datetime=sdf.format(System.currentTimeMillis());
                final Comment comment=new Comment();
                // The chapter and book ids are held as strings but sent as ints. The book id is
                // set only when the chapter has one.
                comment.setChapterId(Integer.parseInt(chapter.getId()));
                if(chapter.getBookId()!=null){
                    comment.setBookId(Integer.parseInt(chapter.getBookId()));
                }
                comment.setName(name);
                comment.setContent(content);
                comment.setDatetime(datetime);
                comment.setStatus(1);
                // The request is sent asynchronously, and its callbacks run after the dialog below
                // has already been dismissed.
                RequestManager.addComment(self, comment, new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ((AbstractActivity) self).showSnackBar(R.string.success);
                        // On success the same Comment object is appended to the adapter, and the
                        // view model's isDataAvailable field is set to View.GONE.
                        mAdapter.create(comment);
                        viewModel.isDataAvailable.set(View.GONE);
                    }
                    @Override
                    public void onError(String message) {
                        ((AbstractActivity) self).showSnackBar(R.string.error);
                    }
                });
                // Runs right after the request is sent, without waiting for the result. Failure is
                // reported only by the snackbar.
                dialog.dismiss();
            }
        });

        // Nothing is shown until this call, so every listener above is in place before the user
        // can tap.
        dialog.show();
    }

}
