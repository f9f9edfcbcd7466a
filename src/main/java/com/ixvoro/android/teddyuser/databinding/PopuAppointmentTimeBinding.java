/*
 * Gives typed access to four views of the popu_appointment_time layout: a close ImageView, a
 * Button and two WheelView widgets from the app's wheel package. Static inflate overloads create
 * the view tree through inflateInternal, and bind overloads attach to a tree already inflated.
 * Both use that single layout id, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass maps the views and passes them to the
 * protected constructor.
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

public abstract class PopuAppointmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView appointmentTimeCloseIv;

  @NonNull
  public final android.widget.Button popuAppoinitmentBtn;

  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView popuAppointmentDayWv;

  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView popuAppointmentHourWv;

  /**
   * The local field count the subclass passes is 0, so no observable objects are watched for
   * changes.
   */
  protected PopuAppointmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView appointmentTimeCloseIv,
      android.widget.Button popuAppoinitmentBtn,
      com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView popuAppointmentDayWv,
      com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView popuAppointmentHourWv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentTimeCloseIv = appointmentTimeCloseIv;
    this.popuAppoinitmentBtn = popuAppoinitmentBtn;
    this.popuAppointmentDayWv = popuAppointmentDayWv;
    this.popuAppointmentHourWv = popuAppointmentHourWv;
  }

  @NonNull
  public static PopuAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<PopuAppointmentTimeBinding>inflateInternal(inflater, R.layout.popu_appointment_time, root, attachToRoot, component);
  }

  @NonNull
  public static PopuAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopuAppointmentTimeBinding>inflateInternal(inflater, R.layout.popu_appointment_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated popu_appointment_time tree, since the lookup goes by
   * that layout id.
   */
  public static PopuAppointmentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuAppointmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for this layout id.
    return (PopuAppointmentTimeBinding)bind(component, view, R.layout.popu_appointment_time);
  }
}
