/*
 * Holds typed references to the twenty views of the add_commodity layout. These include its root
 * ConstraintLayout, its scroll and list containers, a submit button, and a set of fee TextViews
 * and LinearLayouts. Static inflate overloads build a new tree from R.layout.add_commodity, and
 * bind overloads wrap a tree already inflated from it. Each short overload takes DataBindingUtil's
 * default component and delegates to the deprecated one that accepts it as an Object, while
 * AddCommodityBindingImpl supplies every view to the protected constructor.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;

public abstract class AddCommodityBinding extends ViewDataBinding {
  @NonNull
  public final TextView CodServiceFee;

  /**
   * This is the layout's top view. The subclass fills it from slot 0, the root found by
   * mapBindings, so it is the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout addCommodity;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout codServiceFeeLl;

  @NonNull
  public final CardView cvAddGoods;

  @NonNull
  public final Button deliverSubmitBtn;

  @NonNull
  public final ConstraintLayout deliveryBottomCl;

  @NonNull
  public final TextView estimatedFreightInfoTv;

  @NonNull
  public final TextView estimatedFreightTv;

  @NonNull
  public final ConstraintLayout feeClickFl;

  @NonNull
  public final LinearLayout feeLl;

  @NonNull
  public final TextView insServiceFee;

  @NonNull
  public final LinearLayout insServiceFeeLl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView postFee;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remoteFee;

  @NonNull
  public final LinearLayout remoteFeeLl;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView totalFee;

  /**
   * Twenty views are taken by position in name order. Seven TextViews, four LinearLayouts and
   * three ConstraintLayouts share types, and the View parameter for shadowView accepts any view,
   * so a misordered call can compile yet wire the wrong views.
   */
  protected AddCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView CodServiceFee, ConstraintLayout addCommodity, ImageView arrowIv,
      LinearLayout codServiceFeeLl, CardView cvAddGoods, Button deliverSubmitBtn,
      ConstraintLayout deliveryBottomCl, TextView estimatedFreightInfoTv,
      TextView estimatedFreightTv, ConstraintLayout feeClickFl, LinearLayout feeLl,
      TextView insServiceFee, LinearLayout insServiceFeeLl, NestedScrollView nestedScrollView,
      TextView postFee, RecyclerView recyclerView, TextView remoteFee, LinearLayout remoteFeeLl,
      View shadowView, TextView totalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CodServiceFee = CodServiceFee;
    this.addCommodity = addCommodity;
    this.arrowIv = arrowIv;
    this.codServiceFeeLl = codServiceFeeLl;
    this.cvAddGoods = cvAddGoods;
    this.deliverSubmitBtn = deliverSubmitBtn;
    this.deliveryBottomCl = deliveryBottomCl;
    this.estimatedFreightInfoTv = estimatedFreightInfoTv;
    this.estimatedFreightTv = estimatedFreightTv;
    this.feeClickFl = feeClickFl;
    this.feeLl = feeLl;
    this.insServiceFee = insServiceFee;
    this.insServiceFeeLl = insServiceFeeLl;
    this.nestedScrollView = nestedScrollView;
    this.postFee = postFee;
    this.recyclerView = recyclerView;
    this.remoteFee = remoteFee;
    this.remoteFeeLl = remoteFeeLl;
    this.shadowView = shadowView;
    this.totalFee = totalFee;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root is used only for the top
   * view's layout parameters.
   */
  @NonNull
  public static AddCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCommodityBinding>inflateInternal(inflater, R.layout.add_commodity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the returned root detached for the caller to place.
   */
  @NonNull
  public static AddCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCommodityBinding>inflateInternal(inflater, R.layout.add_commodity, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from add_commodity.
   */
  public static AddCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AddCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from ViewDataBinding, and the library chooses the concrete class by the
    // layout id given.
    return (AddCommodityBinding)bind(component, view, R.layout.add_commodity);
  }
}
