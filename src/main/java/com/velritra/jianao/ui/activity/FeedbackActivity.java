/*
 * Feedback form: the user types text, a counter under the field tracks its length, and the submit
 * button sends the text to the presenter. setupActivityComponent injects the presenter used by the
 * submit click. initView creates the binding that initData then wires up. During submission the
 * presenter can call showLoading and hideLoading, which drive the base activity's progress dialog
 * with a commit message.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerFeedbackComponent;
import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ccmp.presenter.FeedbackPresenter;
import com.velritra.jianao.databinding.ActivityFeedbackBinding;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

public class FeedbackActivity extends VelritraActivity<FeedbackPresenter>
    implements FeedbackContract.View {
  private ActivityFeedbackBinding binding;

  /**
   * Closes the progress dialog that showLoading opened.
   */
  @Override public void hideLoading() {
    hideProgressLoading(this);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
    binding.toolBar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    binding.toolBar.setTitle(getString(R.string.mine_feedback_title));
    binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
    binding.toolBar.setImmersive(true);

    // Only afterTextChanged does work; it runs after every edit, including deletions and pastes.
    binding.etContent.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // Shows the current length over 200. For example, after 15 characters are typed the label
        // reads 15/200. The 200 is only part of the label text here.
        binding.tvCount.setText(s.length() + "/200");
      }
    });

    binding.obSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Sends the text exactly as typed, even when it is empty, and reads it at the moment of
        // the click.
        mPresenter.addFeedback(binding.etContent.getText().toString());
      }
    });


  }

  @Override public View initView(@Nullable Bundle savedInstanceState) {
    binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void killMyself() {
    MvpHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    MvpHelper.launchActivity(this, intent);
  }

  /**
   * Builds the component with this activity as the view and injects mPresenter, which the submit
   * listener depends on.
   */
  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerFeedbackComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  /**
   * Uses the base activity's progress dialog with the commit text rather than MvpHelper's loading
   * view.
   */
  @Override public void showLoading() {
    showProgressLoading(getString(R.string.feedback_commit));
  }

  @Override public void showMessage(@NonNull String message) {
    AppContainer.showToast(this, message);
  }

  @Override public FragmentActivity getActivity() {
    return this;
  }
}
