/*
 * Holds typed references to the fifteen views of the user_info_view layout, including several
 * linear layouts, three buttons, two images, an edit field for the nickname and four text views,
 * and offers static factories that return an instance. Inflation goes through
 * ViewDataBinding.inflateInternal and binding of an existing view through ViewDataBinding.bind,
 * both with R.layout.user_info_view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by the protected
 * constructor, which a subclass calls with the views found in the layout.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class UserInfoViewBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter, so code refers to it exactly as NickNameLL,
   * unlike its sibling alertNickNameLL.
   */
  @NonNull
  public final android.widget.LinearLayout NickNameLL;

  @NonNull
  public final android.widget.LinearLayout alertNickNameLL;

  @NonNull
  public final android.widget.Button btCancel;

  @NonNull
  public final android.widget.Button btExit;

  @NonNull
  public final android.widget.Button btSave;

  @NonNull
  public final android.widget.ImageView emailIv;

  @NonNull
  public final android.widget.LinearLayout emailLL;

  @NonNull
  public final android.widget.ImageView headIv;

  /**
   * An EditText, so callers can read the entered nickname with getText() as well as set it.
   */
  @NonNull
  public final android.widget.EditText nickNameEt;

  @NonNull
  public final android.widget.LinearLayout phoneLl;

  @NonNull
  public final android.widget.TextView tvCloseAccount;

  @NonNull
  public final android.widget.TextView tvMail;

  @NonNull
  public final android.widget.TextView tvPasswordManage;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.LinearLayout userHeadLl;

  /**
   * The fifteen views must come in this parameter order; several share a type, so a swapped pair
   * compiles but wires the wrong view.
   */
  protected UserInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout NickNameLL,
      android.widget.LinearLayout alertNickNameLL,
      android.widget.Button btCancel,
      android.widget.Button btExit,
      android.widget.Button btSave,
      android.widget.ImageView emailIv,
      android.widget.LinearLayout emailLL,
      android.widget.ImageView headIv,
      android.widget.EditText nickNameEt,
      android.widget.LinearLayout phoneLl,
      android.widget.TextView tvCloseAccount,
      android.widget.TextView tvMail,
      android.widget.TextView tvPasswordManage,
      android.widget.TextView tvPhone,
      android.widget.LinearLayout userHeadLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NickNameLL = NickNameLL;
    this.alertNickNameLL = alertNickNameLL;
    this.btCancel = btCancel;
    this.btExit = btExit;
    this.btSave = btSave;
    this.emailIv = emailIv;
    this.emailLL = emailLL;
    this.headIv = headIv;
    this.nickNameEt = nickNameEt;
    this.phoneLl = phoneLl;
    this.tvCloseAccount = tvCloseAccount;
    this.tvMail = tvMail;
    this.tvPasswordManage = tvPasswordManage;
    this.tvPhone = tvPhone;
    this.userHeadLl = userHeadLl;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoViewBinding>inflateInternal(inflater, R.layout.user_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the overload below, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserInfoViewBinding>inflateInternal(inflater, R.layout.user_info_view, null, false, component);
  }

  /**
   * For a view already inflated from user_info_view; the default component is filled in before
   * delegating.
   */
  public static UserInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning a binding built for R.layout.user_info_view.
   */
  @Deprecated
  public static UserInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInfoViewBinding)bind(component, view, R.layout.user_info_view);
  }
}
