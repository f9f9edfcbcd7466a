/*
 * Declares the typed handle for the candidates_fragment layout and exposes its RecyclerView as
 * candidatesRv. Callers can inflate the layout through the inflate overloads, which take the
 * default component from DataBindingUtil and end in inflateInternal. Or they can bind a view that
 * was already inflated.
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

public abstract class CandidatesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView candidatesRv;

  protected CandidatesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView candidatesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, from the view the subclass found at its mapped slot.
    this.candidatesRv = candidatesRv;
  }

  @NonNull
  public static CandidatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CandidatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CandidatesFragmentBinding>inflateInternal(inflater, R.layout.candidates_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CandidatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CandidatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the result is not attached to any view group.
    return ViewDataBinding.<CandidatesFragmentBinding>inflateInternal(inflater, R.layout.candidates_fragment, null, false, component);
  }

  public static CandidatesFragmentBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CandidatesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CandidatesFragmentBinding)bind(component, view, R.layout.candidates_fragment);
  }
}
