/*
 * Holds a final, typed reference to each view with an id in the login layout. These cover the
 * account and password fields, the verify-code inputs, the social sign-in images, the language
 * labels and the server spinner, so callers need no findViewById. The static inflate overloads
 * build a view tree from R.layout.login, and bind attaches to a root already inflated from it.
 * Both go through ViewDataBinding, which creates the concrete subclass and passes each view to the
 * protected constructor. The overloads without a component argument forward DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText;
import com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.linecorp.linesdk.widget.LoginButton;

public abstract class LoginBinding extends ViewDataBinding {
  
  /**
   * The field has the same simple name as its widget type. In expression context inside this
   * class, VerifyCodeLayout therefore means this field, while in declarations it still names the
   * type.
   */
  public final VerifyCodeLayout VerifyCodeLayout;

  /**
   * A ConstraintLayout Barrier takes its position from the furthest of the views it references, so
   * it moves as those views change size or visibility.
   */
  public final Barrier bottomBarrier;

  public final TextView changeLoginTypeTv;

  public final ImageView fbLoginIV;

  public final ImageView googleLoginIV;

  public final ImageView ivClose;

  public final ImageView ivLogo;

  /**
   * This is the LINE SDK button, held separately from the lineLoginIV image view; nothing here
   * connects the two.
   */
  public final LoginButton lineLoginButton;

  public final ImageView lineLoginIV;

  public final LinearLayout llServers;

  public final PhoneSplitEditText loginAccountEt;

  public final TextInputLayout loginAccountTil;

  public final Button loginBtn;

  public final ConstraintLayout loginCl;

  public final TextView loginEnTv;

  public final TextView loginForgetPasswordTv;

  /**
   * The left and right guidelines are fixed positions inside the ConstraintLayout that other views
   * constrain to; they draw nothing.
   */
  public final Guideline loginGuidelineLeft;

  public final Guideline loginGuidelineRight;

  public final LinearLayout loginLanguageLl;

  public final TextView loginNoAccountTv;

  public final EditText loginPasswordEt;

  public final TextInputLayout loginPasswordTil;

  public final TextView loginRegisterTv;

  public final TextView loginThaiTv;

  public final TextView loginVerifyCounterTv;

  public final EditText loginVerifyEt;

  public final ImageView loginVerifyPicIv;

  public final LinearLayout loginVerifyPicLl;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references.
   * The normal and verify groups let the two login modes be swapped with one call each.
   */
  public final Group normalLoginGroup;

  public final TextView signInWithTv;

  public final Spinner spinnerServers;

  public final TextView verifyCodeLabel;

  public final Group verifyLoginGroup;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The views arrive by
   * position in the order declared here, and many share a type such as TextView or ImageView.
   * Reordering arguments here or in the subclass call still compiles but assigns views to the
   * wrong fields.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeLayout VerifyCodeLayout, Barrier bottomBarrier, TextView changeLoginTypeTv,
      ImageView fbLoginIV, ImageView googleLoginIV, ImageView ivClose, ImageView ivLogo,
      LoginButton lineLoginButton, ImageView lineLoginIV, LinearLayout llServers,
      PhoneSplitEditText loginAccountEt, TextInputLayout loginAccountTil, Button loginBtn,
      ConstraintLayout loginCl, TextView loginEnTv, TextView loginForgetPasswordTv,
      Guideline loginGuidelineLeft, Guideline loginGuidelineRight, LinearLayout loginLanguageLl,
      TextView loginNoAccountTv, EditText loginPasswordEt, TextInputLayout loginPasswordTil,
      TextView loginRegisterTv, TextView loginThaiTv, TextView loginVerifyCounterTv,
      EditText loginVerifyEt, ImageView loginVerifyPicIv, LinearLayout loginVerifyPicLl,
      Group normalLoginGroup, TextView signInWithTv, Spinner spinnerServers,
      TextView verifyCodeLabel, Group verifyLoginGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VerifyCodeLayout = VerifyCodeLayout;
    this.bottomBarrier = bottomBarrier;
    this.changeLoginTypeTv = changeLoginTypeTv;
    this.fbLoginIV = fbLoginIV;
    this.googleLoginIV = googleLoginIV;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.lineLoginButton = lineLoginButton;
    this.lineLoginIV = lineLoginIV;
    this.llServers = llServers;
    this.loginAccountEt = loginAccountEt;
    this.loginAccountTil = loginAccountTil;
    this.loginBtn = loginBtn;
    this.loginCl = loginCl;
    this.loginEnTv = loginEnTv;
    this.loginForgetPasswordTv = loginForgetPasswordTv;
    this.loginGuidelineLeft = loginGuidelineLeft;
    this.loginGuidelineRight = loginGuidelineRight;
    this.loginLanguageLl = loginLanguageLl;
    this.loginNoAccountTv = loginNoAccountTv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginPasswordTil = loginPasswordTil;
    this.loginRegisterTv = loginRegisterTv;
    this.loginThaiTv = loginThaiTv;
    this.loginVerifyCounterTv = loginVerifyCounterTv;
    this.loginVerifyEt = loginVerifyEt;
    this.loginVerifyPicIv = loginVerifyPicIv;
    this.loginVerifyPicLl = loginVerifyPicLl;
    this.normalLoginGroup = normalLoginGroup;
    this.signInWithTv = signInWithTv;
    this.spinnerServers = spinnerServers;
    this.verifyCodeLabel = verifyCodeLabel;
    this.verifyLoginGroup = verifyLoginGroup;
  }

  /**
   * Inflates with no parent and attachToParent false. The returned root is unattached, and layout_
   * attributes on the root are not resolved against any parent.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding inflate(LayoutInflater inflater,
      java.lang.Object component) {
    // The cast relies on inflateInternal returning the binding created for R.layout.login.
    return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login, null, false, component);
  }

  /**
   * When attachToParent is true, the root is added to parent. In either case, parent supplies the
   * layout params for the root.
   */
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, java.lang.Object component) {
    return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login, parent, attachToParent, component);
  }

  /**
   * Expects the root view of a tree inflated from R.layout.login, not a child of it.
   */
  public static LoginBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(View view, java.lang.Object component) {
    // Delegates to ViewDataBinding's protected static bind, which takes the component as its first
    // argument.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
