/*
 * Gives typed access to a button, a close image, an edit field and a text view in the popu_note
 * layout, and builds instances through ViewDataBinding. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones that take it. Those pass
 * R.layout.popu_note to the base class, which inflates or wraps the view and returns the matching
 * binding.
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

public abstract class PopuNoteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button remarksBtn;

  @NonNull
  public final android.widget.ImageView remarksCloseIv;

  @NonNull
  public final android.widget.EditText remarksEt;

  @NonNull
  public final android.widget.TextView totalTv;

  /**
   * Receives views the subclass has already looked up, so each field is set once here. The local
   * field count goes straight to the base class.
   */
  protected PopuNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button remarksBtn,
      android.widget.ImageView remarksCloseIv,
      android.widget.EditText remarksEt,
      android.widget.TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarksBtn = remarksBtn;
    this.remarksCloseIv = remarksCloseIv;
    this.remarksEt = remarksEt;
    this.totalTv = totalTv;
  }

  @NonNull
  public static PopuNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PopuNoteBinding>inflateInternal(inflater, R.layout.popu_note, root, attachToRoot, component);
  }

  @NonNull
  public static PopuNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<PopuNoteBinding>inflateInternal(inflater, R.layout.popu_note, null, false, component);
  }

  public static PopuNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can choose the binding for popu_note. The result is
    // cast to this type.
    return (PopuNoteBinding)bind(component, view, R.layout.popu_note);
  }
}
