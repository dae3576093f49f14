/*
 * Binds the views of an AmendPhoneNumActivity layout to the activity's fields with ButterKnife and
 * sends clicks on eight views to the activity's onViewClicked. The constructor finds each view by
 * id under the given source view. It casts the view and stores it on the target. For views that
 * can be clicked, it also keeps the plain View in this object. unbind may run only once
 * afterwards: it clears the target's fields and removes every listener this object installed, so
 * the views no longer call back into the activity.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AmendPhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this back to null, and that null is how a
   * second unbind call is detected.
   */
  public AmendPhoneNumActivity target;

  /**
   * These View fields keep the clicked views only so that unbind can remove their listeners. They
   * are separate from the typed fields on the target.
   */
  public View imgCloseView;

  public View imgNewCloseView;

  public View getCodeView;

  public View newHintPasswordView;

  public View submitView;

  public View forgetPasswordView;

  public View baseBackView;

  public View affirmHintPasswordView;

  /**
   * Each lookup throws an IllegalStateException if the id is missing from source or the view has
   * the wrong type, and the message includes the quoted description. The layout must therefore
   * contain every id used here.
   */
  public AmendPhoneNumActivity_ViewBinding(AmendPhoneNumActivity target, View source) {
    this.target = target;

    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.mEditOldPhone = Utils.findRequiredViewAsType(source, R.id.edit_old_phone, "field 'mEditOldPhone'", ContentWithSpaceEditText.class);
    target.mEditNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'mEditNewPhone'", ContentWithSpaceEditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the listener goes on the same instance.
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has run its pending re-enable. A rapid double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_close, "field 'imgNewClose' and method 'onViewClicked'");
    target.imgNewClose = Utils.castView(view, R.id.img_new_close, "field 'imgNewClose'", ImageView.class);
    imgNewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEditCode is bound as a plain EditText, while the two phone fields above are
    // ContentWithSpaceEditText.
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_hint_password, "field 'll_new_hint_password' and method 'onViewClicked'");
    target.ll_new_hint_password = Utils.castView(view, R.id.ll_new_hint_password, "field 'll_new_hint_password'", LinearLayout.class);
    newHintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_new_hint = Utils.findRequiredViewAsType(source, R.id.img_new_hint, "field 'img_new_hint'", ImageView.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editAffirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_affirm_password, "field 'editAffirmPassword'", EditText.class);
    target.img_affirm_hint = Utils.findRequiredViewAsType(source, R.id.img_affirm_hint, "field 'img_affirm_hint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and the confirm-hint layout are bound only for their clicks. The activity has
    // no field for either one, so unbind clears nothing on the target for them.
    view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affirm_hint_password, "method 'onViewClicked'");
    affirmHintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmendPhoneNumActivity target = this.target;
    // A second call fails here, before it could reach the view fields that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.mEditOldPhone = null;
    target.mEditNewPhone = null;
    target.imgClose = null;
    target.imgNewClose = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.ll_new_hint_password = null;
    target.img_new_hint = null;
    target.editNewPassword = null;
    target.editAffirmPassword = null;
    target.img_affirm_hint = null;
    target.tvSubmit = null;
    target.tv_forget_password = null;

    // Removing each listener also drops the anonymous listener's reference to the activity, so
    // after unbind the views cannot keep the activity alive.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgNewCloseView.setOnClickListener(null);
    imgNewCloseView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    newHintPasswordView.setOnClickListener(null);
    newHintPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    affirmHintPasswordView.setOnClickListener(null);
    affirmHintPasswordView = null;
  }
}
