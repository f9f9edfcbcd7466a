/*
 * Lists the goods declared for a shipment and lets the user add, edit and delete them, each
 * through a GoodsDetailFragment whose result is written back into the adapter. The list, the mode
 * and the country are set through the chained setters before initView binds them. TYPE_DETAIL
 * makes the page read-only. Both the continue button and the back key pass the adapter's current
 * list to the registered callback and then close the page.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery.declaration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.GoodsDeclarationBinding;
import com.ixvoro.android.teddyuser.databinding.ItemGoodsBinding;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.delivery.GoodsItem;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsDeclarationFragment extends ViewFragment<GoodsDeclarationBinding> {
  /**
   * Mode in which goods can be added, edited and deleted, and which is the default.
   */
  public static final int TYPE_ADD = 1;
  /**
   * Read-only mode: the add button, the continue bar, the tip and each row's delete icon are
   * hidden.
   */
  public static final int TYPE_DETAIL = 2;

  /**
   * Optional starting goods, which are loaded into the adapter only if they are non-null when
   * initView runs.
   */
  private List<GoodsItem> itemList;
  /**
   * Passed on to every GoodsDetailFragment opened from this page.
   */
  private CountryEnum countryEnum;
  private int type = TYPE_ADD;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.goods_declaration);
  }

  public GoodsDeclarationFragment setItemList(List<GoodsItem> itemList, int type) {
    this.type = type;
    this.itemList = itemList;
    return this;
  }

  public GoodsDeclarationFragment setCountryEnum(CountryEnum countryEnum) {
    this.countryEnum = countryEnum;
    return this;
  }

  /**
   * The registered callback receives the adapter's goods list when the user continues or presses
   * back.
   */
  public GoodsDeclarationFragment setFinishCallBack(CountryEnum countryEnum, BestFragment.ViewCallback<List<GoodsItem>> viewCallback) {
    this.countryEnum = countryEnum;
    addViewCallback(viewCallback);
    return this;
  }

  @Override
  protected void initView() {
    setTitle(R.string.text_goods_declaration);
    configRecyclerView(mBinding.recyclerView);
    mBinding.recyclerView.setAdapter(bindingAdapter);
    if (itemList != null) {
      bindingAdapter.setDataList(itemList);
    }
    addSubscribe(RxView.clicks(mBinding.cvAddGoods).throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          // Goods are added one at a time, so checking for exactly 100 is enough to stop the list
          // from growing past 100.
          if (bindingAdapter.getDataList().size() == 100) {
            toast(R.string.tip_goods_count_limit);
            return;
          }
          // The detail page gets the current list along with the country and mode, and only a
          // GoodsItem result is appended, so any other result adds nothing.
          new GoodsDetailFragment().setCountryEnum(countryEnum, type, bindingAdapter.getDataList()).setFragmentResult(data -> {
            if (data instanceof GoodsItem) {
              bindingAdapter.addData((GoodsItem) data);
            }
          }).show(getActivity());
        }));
    addSubscribe(RxView.clicks(mBinding.btnContinue).throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          onViewCallback(bindingAdapter.getDataList());
          finish();
        }));

    // Hiding these views after the click subscriptions exist still blocks adding and continuing in
    // detail mode, because the buttons can no longer be tapped.
    if(type == TYPE_DETAIL) {
      mBinding.cvAddGoods.setVisibility(View.GONE);
      mBinding.flContinue.setVisibility(View.GONE);
      mBinding.tip.setVisibility(View.GONE);
    }
  }

  private final BaseBindingAdapter<ItemGoodsBinding, GoodsItem> bindingAdapter = new BaseBindingAdapter<ItemGoodsBinding, GoodsItem>(R.layout.item_goods) {
    @Override
    public void onBindView(ItemGoodsBinding binding, int position) {
      GoodsItem item = getItem(position);

      // Rows are never set back to visible here, which is enough because type stays the same for
      // the whole page.
      if(type == TYPE_DETAIL) {
        binding.ivDelete.setVisibility(View.GONE);
      }

      binding.ivDelete.setOnClickListener(view -> {
        newDialogBuilder().setMessage(getString(R.string.sure_delete))
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Runs only after the user confirms the delete dialog; cancelling leaves the
                    // list unchanged.
                    removeItem(position);
                  }
                }).setNegativeButton(getString(R.string.cancel), null).show();
      });
      binding.tvCount.setText(String.valueOf(item.productamout));
      binding.tvTitle.setText(item.productname);
      // A zero insured value hides both amount views. Otherwise the total is the insured value
      // times the count, so a value of 20 with a count of 3 shows the product 20 × 3 followed by
      // the unit text.
      if (item.insuredvalue == 0) {
        binding.tvAmount.setVisibility(View.GONE);
        binding.tvAmountInfo.setVisibility(View.GONE);
      } else {
        binding.tvAmount.setVisibility(View.VISIBLE);
        binding.tvAmountInfo.setVisibility(View.VISIBLE);
        binding.tvAmount.setText((item.insuredvalue * item.productamout) + getString(R.string.text_amount_unit));
      }
    }

    @Override
    public void onItemClick(ItemGoodsBinding binding, int position) {
      // Editing an item replaces it at the same position and refreshes only that row, keeping the
      // rest of the list and its order.
      new GoodsDetailFragment().setGoodsItem(getItem(position)).setCountryEnum(countryEnum, type, getDataList()).setFragmentResult(data -> {
        if (data instanceof GoodsItem) {
          getDataList().set(position, (GoodsItem) data);
          notifyItemChanged(position);
        }
      }).show(getActivity());
    }
  };

  @Override
  protected boolean onBackPressed() {
    // 返回
    onViewCallback(bindingAdapter.getDataList());
    // Returning true consumes the back press after the list has been delivered, just as the
    // continue button does.
    finish();
    return true;
  }
}
