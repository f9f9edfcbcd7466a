/*
 * Gives typed access to the views of the parse_dialog layout, including its root ConstraintLayout,
 * along with static methods to inflate the layout or attach to an existing view. The methods that
 * take no component delegate with DataBindingUtil.getDefaultComponent(). The component-taking ones
 * call inflateInternal or ViewDataBinding.bind with R.layout.parse_dialog. ParseDialogBindingImpl
 * resolves the views and passes them to the protected constructor, which fixes them in public
 * final fields.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

/**
 * Callers receive a ParseDialogBindingImpl from inflate or bind. This type declares only the
 * views.
 */
public abstract class ParseDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group hasSenderChoseGroup;

  @NonNull
  public final ImageView parseAddressIv;

  @NonNull
  public final TextView parseDialogAddressTv;

  /**
   * The root of the layout: ParseDialogBindingImpl fills it from slot 0, the slot mapBindings
   * reserves for the root.
   */
  @NonNull
  public final ConstraintLayout parseDialogCl;

  @NonNull
  public final ImageView parseDialogFixIv;

  @NonNull
  public final TextView parseDialogFixTv;

  @NonNull
  public final TextView parseDialogNameTv;

  @NonNull
  public final TextView parseDialogPhoneTv;

  @NonNull
  public final TextView parseDialogTitle;

  @NonNull
  public final LinearLayout parseFixGroup;

  @NonNull
  public final ImageView parseNameIv;

  @NonNull
  public final ImageView parsePhoneIv;

  @NonNull
  public final CheckBox receiverCb;

  @NonNull
  public final TextView receiverTvLabel;

  @NonNull
  public final CheckBox senderCb;

  @NonNull
  public final TextView senderTvLabel;

  /**
   * The parameters are in the same name-sorted order as the fields. Because many share a view
   * type, a swapped argument would compile and silently bind the wrong view.
   */
  protected ParseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, Button confirmBtn, Group hasSenderChoseGroup, ImageView parseAddressIv,
      TextView parseDialogAddressTv, ConstraintLayout parseDialogCl, ImageView parseDialogFixIv,
      TextView parseDialogFixTv, TextView parseDialogNameTv, TextView parseDialogPhoneTv,
      TextView parseDialogTitle, LinearLayout parseFixGroup, ImageView parseNameIv,
      ImageView parsePhoneIv, CheckBox receiverCb, TextView receiverTvLabel, CheckBox senderCb,
      TextView senderTvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.hasSenderChoseGroup = hasSenderChoseGroup;
    this.parseAddressIv = parseAddressIv;
    this.parseDialogAddressTv = parseDialogAddressTv;
    this.parseDialogCl = parseDialogCl;
    this.parseDialogFixIv = parseDialogFixIv;
    this.parseDialogFixTv = parseDialogFixTv;
    this.parseDialogNameTv = parseDialogNameTv;
    this.parseDialogPhoneTv = parseDialogPhoneTv;
    this.parseDialogTitle = parseDialogTitle;
    this.parseFixGroup = parseFixGroup;
    this.parseNameIv = parseNameIv;
    this.parsePhoneIv = parsePhoneIv;
    this.receiverCb = receiverCb;
    this.receiverTvLabel = receiverTvLabel;
    this.senderCb = senderCb;
    this.senderTvLabel = senderTvLabel;
  }

  /**
   * The default component is passed on. A non-null root supplies layout parameters even when
   * attachToRoot is false.
   */
  @NonNull
  public static ParseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the parse_dialog layout and returns the binding registered for that
    // layout id.
    return ViewDataBinding.<ParseDialogBinding>inflateInternal(inflater, R.layout.parse_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ParseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave attaching the returned root to the caller.
    return ViewDataBinding.<ParseDialogBinding>inflateInternal(inflater, R.layout.parse_dialog, null, false, component);
  }

  /**
   * Binds a view that was already inflated from parse_dialog, so no second inflation happens.
   */
  public static ParseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from parse_dialog, because ViewDataBinding.bind
    // looks the binding up by that id.
    return (ParseDialogBinding)bind(component, view, R.layout.parse_dialog);
  }
}
