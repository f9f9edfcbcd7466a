/*
 * Lets the user pick one goods category and one weight band, then hands both back to the caller as
 * a `TypeWeight`. `initView` builds one row per `GoodsType` constant and three weight chips. The
 * current choice lives in `mSelectedCb` and `mSelectedweightTv`, and the chosen model object is
 * stored in that view's tag. Values given to `setWeightType` before `initView` runs are
 * preselected by firing the same listeners a tap would. The confirm button reports the selection
 * and closes. The back key also reports it, or asks for confirmation when a part is missing.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery.typeweight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.TypeWeightItemTypeLayoutBinding;
import com.ixvoro.android.teddyuser.databinding.TypeWeightViewBinding;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.model.GoodsType;
import com.ixvoro.android.teddyuser.model.GoodsWeight;
import com.ixvoro.android.teddyuser.model.TypeWeight;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TypeWeightFragment extends ViewFragment<TypeWeightViewBinding> {

    /**
     * Checkbox of the chosen goods-type row, null until a type is picked. Its tag holds that row's
     * `GoodsType`.
     */
    private CheckBox mSelectedCb;
    /**
     * Weight chip currently selected, null until one is tapped. Its tag holds the chip's
     * `GoodsWeight`.
     */
    private TextView mSelectedweightTv;

    /**
     * Preselection values from `setWeightType`. They are matched by their `type` field only while
     * the views are built in `initView`.
     */
    private GoodsType mGoodType;
    private GoodsWeight mGoodWeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.type_weight));
        setContentView(R.layout.type_weight_view);
    }

    @Override
    protected void initView() {
        initGoodsInfo();
        initGoodsWeight();

        // Opens a web page about goods that cannot be sent, with `lang` set to "en" when the app
        // language is English and "th` otherwise. `throttleFirst` drops taps within 500 ms of the
        // last accepted one, so a double tap opens one page.
        addSubscribe(RxView.clicks(mBinding.typeWeightNotSendTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String lang = Language.get().isEnglish() ? "en" : "th";
                        new WebviewFragment()
                                .setWebView(getString(R.string.can_not_send), "http://web.example/m/static?type=contraband&lang=" + lang)
                                .show(getActivity());
                    }
                }));

        // The filter blocks submission until both parts are chosen and toasts the missing one.
        // Type is checked first, so with nothing chosen only the type message appears.
        addSubscribe(RxView.clicks(mBinding.typeWeightSureBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (mSelectedCb == null) {
                            toast(R.string.please_chose_goods_type);
                            return false;
                        }
                        if (mSelectedweightTv == null) {
                            toast(R.string.please_chose_goods_weight);
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The tags were set by the selection listeners, so these casts match the
                        // views they come from.
                        GoodsType resultGoodsType = (GoodsType) mSelectedCb.getTag();
                        GoodsWeight resultGoodsWeight = (GoodsWeight) mSelectedweightTv.getTag();
                        onViewCallback(new TypeWeight(resultGoodsType, resultGoodsWeight));
                        finish();
                    }
                }));
        // `setFlags` replaces every paint flag, so anti-aliasing is passed again alongside
        // underline to keep the text smooth.
        mBinding.typeWeightNotSendTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Registers the result callback under key 0. Returns this so the call can be chained with
     * `setWeightType`.
     */
    public TypeWeightFragment setTypeWeightCallback(@Nullable BestFragment.ViewCallback<TypeWeight> onTypeWeightChose) {
        addViewCallback(0, onTypeWeightChose);
        return this;
    }

    /**
     * Takes effect only if called before `initView` builds the views. A later call changes nothing
     * on screen.
     */
    public TypeWeightFragment setWeightType(GoodsWeight goodsWeight, GoodsType goodsType) {
        mGoodWeight = goodsWeight;
        mGoodType = goodsType;
        return this;
    }

    @Override
    protected boolean onBackPressed() {
        // With no type chosen, back shows a dialog instead of leaving. Confirm closes without any
        // callback, and cancel stays. Returning true marks the key as handled.
        if (mSelectedCb == null) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.please_chose_goods_type_lose))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        // Same prompt when a type is chosen but no weight.
        if (mSelectedweightTv == null) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.please_chose_goods_weight))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        // With both chosen, back reports the selection just like the confirm button, then defers
        // to the base handling.
        GoodsType resultGoodsType = (GoodsType) mSelectedCb.getTag();
        GoodsWeight resultGoodsWeight = (GoodsWeight) mSelectedweightTv.getTag();
        onViewCallback(new TypeWeight(resultGoodsType, resultGoodsWeight));
        return super.onBackPressed();
    }

    public void initGoodsWeight() {
        // Fixed options with types 0, 1 and 2, shown in this order.
        final List<GoodsWeight> goodsWeights = Arrays.asList(
                new GoodsWeight(0, getString(R.string.weight_0_3)),
                new GoodsWeight(1, getString(R.string.weight_3_5)),
                new GoodsWeight(2, getString(R.string.weight_5))
        );

        for (final GoodsWeight viewData : goodsWeights) {
            TextView textView = new TextView(getContext());
            textView.setText(viewData.des);
            final FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setPadding(ViewUtil.dpToPx(10), ViewUtil.dpToPx(5), ViewUtil.dpToPx(10), ViewUtil.dpToPx(5));
            textView.setClickable(true);
            textView.setTextColor(getContext().getResources().getColorStateList(R.color.item_text_selector));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the already selected chip does nothing. Otherwise the previous chip
                    // is deselected so only one stays selected.
                    if (mSelectedweightTv == view) return;
                    TextView preSubType = mSelectedweightTv;
                    if (preSubType != null) preSubType.setSelected(false);
                    mSelectedweightTv = (TextView) view;
                    // The tag is written on each selection, so the confirm path reads the
                    // `GoodsWeight` belonging to this chip.
                    mSelectedweightTv.setTag(viewData);
                    view.setSelected(true);
                }
            });
            textView.setMaxLines(1);
            textView.setBackgroundResource(R.drawable.popu_item_selector);
            // `flexGrow` 1 lets the chips stretch to share a row's spare width.
            layoutParams.setFlexGrow(1);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            // The listener is already attached, so `performClick` records the preselected chip
            // exactly as a tap would, before the chip is added.
            if (mGoodWeight != null && mGoodWeight.type == viewData.type) {
                textView.performClick();
            }
            mBinding.typeWeightFbl.addView(textView);
        }
    }

    private void initGoodsInfo() {
        // One row per `GoodsType` constant, in declaration order.
        for (final GoodsType goodType : GoodsType.values()) {
            // Inflated with attachToRoot false, because the row is added manually at the end of
            // the loop.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.type_weight_item_type_layout, mBinding.typeWeightTypeLl, false);
            final TypeWeightItemTypeLayoutBinding bind = DataBindingUtil.bind(view);

            bind.itemTypeIv.setImageResource(goodType.src);
            bind.itemTypeName.setText(goodType.strRes);
            // Tapping anywhere on the row checks its box. Nothing here unchecks a box, so tapping
            // a chosen row keeps it chosen.
            bind.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bind.itemTypeCb.setChecked(true);
                }
            });
            bind.itemTypeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the checked event acts. When the previous box is unchecked at the next
                    // step, this listener fires with false and ignores it. `INVISIBLE` hides that
                    // box but keeps its layout space.
                    if (isChecked) {
                        if (mSelectedCb != null && mSelectedCb != bind.itemTypeCb) {
                            mSelectedCb.setChecked(false);
                            mSelectedCb.setVisibility(View.INVISIBLE);
                        }
                        mSelectedCb = bind.itemTypeCb;
                        mSelectedCb.setVisibility(View.VISIBLE);
                        mSelectedCb.setTag(goodType);
                    }
                }
            });
            // Runs after the listener is set, so checking here records `mSelectedCb` and its tag
            // as a tap would.
            if (mGoodType != null && mGoodType.type == goodType.type) {
                bind.itemTypeCb.setChecked(true);
            }
            mBinding.typeWeightTypeLl.addView(view);
        }
    }
}
