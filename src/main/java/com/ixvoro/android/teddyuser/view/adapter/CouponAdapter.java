/*
 * Renders coupon cards in one of two styles. When mType is 0 and the status is not 3, the card is
 * active: its original background is restored, it has no stamp, and its detail link forwards the
 * position to ClickListenr. Otherwise the card is greyed, and the original background is saved in
 * a view tag under R.id.coupon_item_cl before the grey one replaces it, so a recycled view can
 * switch back later. Greyed cards show the applied time for status 1 and the validity range
 * otherwise, plus a stamp image for status 1, 2 or 3.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CouponItemBinding;
import com.ixvoro.android.teddyuser.model.coupon.CouponResponse;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class CouponAdapter extends HeadAdapter<CouponItemBinding, CouponResponse>{

    /**
     * Day/month/year pattern passed to ViewUtil.formatTime for every date on the card.
     */
    private String pattern = "dd/MM/yyyy";
    private ClickListenr mClickListener;
    /**
     * Only 0 allows the active style; any other value greys every card regardless of status.
     */
    private int mType;

    public CouponAdapter(Context context, int type, ClickListenr mClickListener) {
        super(context, R.layout.coupon_item);
        this.mType = type;
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindView(CouponItemBinding binding, int position) {
        CouponResponse couponResponse = getDataList().get(position);

        binding.couponNameTypeTv.setText(couponResponse.getName() + "-" + mContext.getResources().getString(R.string.coupon));
        binding.couponNameTv.setText(couponResponse.getName());

        binding.couponToDetailTv.setText(R.string.view);
        binding.couponToDetailTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
        // Status 3 is excluded, so with mType 0 such a coupon still goes to the greyed branch and
        // gets the ic_not_start stamp.
        if (mType == 0 && couponResponse.getStatus() != 3) {
            // Restore the card background saved before this recycled view was greyed out.
            if (binding.couponItemCl.getTag(R.id.coupon_item_cl) != null) {
                binding.couponItemCl.setBackground(((Drawable[]) binding.couponItemCl.getTag(R.id.coupon_item_cl))[0]);
            }
            // A recycled view may still show a stamp from a greyed coupon, so it is hidden
            // explicitly.
            binding.couponUnableIv.setVisibility(View.GONE);
            binding.couponNameTv.setTextColor(mContext.getResources().getColor(R.color.c_DB415F));
            binding.couponToDetailTv.setTextColor(mContext.getResources().getColor(R.color.c_DB415F));
            // The position is captured at bind time and passed unchanged to toDetail.
            binding.couponToDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.toDetail(position);
                    }
                }
            });
            String startTime = ViewUtil.formatTime(couponResponse.getStartdate(), pattern);
            String endTime = ViewUtil.formatTime(couponResponse.getEnddate(),pattern);
            String vaildTime = mContext.getResources().getString(R.string.vaild_time);
            // Text is the vaild_time string, a line break, then "start-end".
            binding.couponTimeTv.setText(vaildTime + "\n" + startTime + "-" + endTime);

        } else {
            // Saved only once, so after the view already carries the grey background, later greyed
            // binds don't overwrite the stored original with grey.
            if (binding.couponItemCl.getTag(R.id.coupon_item_cl) == null) {
                // Wrapped, so that a card without a background (null) is remembered too.
                binding.couponItemCl.setTag(R.id.coupon_item_cl, new Drawable[]{binding.couponItemCl.getBackground()});
            }
            binding.couponItemCl.setBackground(mContext.getResources().getDrawable(R.drawable.gray_coupon));
            binding.couponNameTv.setTextColor(mContext.getResources().getColor(R.color.c_989090));
            binding.couponToDetailTv.setTextColor(mContext.getResources().getColor(R.color.c_989090));
            // The empty listener replaces the one an active bind may have set on this recycled
            // view, so clicks on a greyed card do nothing.
            binding.couponToDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            // Status 1 shows when the coupon was applied; every other greyed status shows the
            // validity range.
            if (couponResponse.getStatus() == 1) {
                String usedTime = ViewUtil.formatTime(couponResponse.getAppliedtime(), pattern);
                String timeStr = mContext.getResources().getString(R.string.used_time);
                binding.couponTimeTv.setText(timeStr + "\n" + usedTime);
            } else {
                String startTime = ViewUtil.formatTime(couponResponse.getStartdate(), pattern);
                String endTime = ViewUtil.formatTime(couponResponse.getEnddate(),pattern);
                String vaildTime = mContext.getResources().getString(R.string.vaild_time);
                binding.couponTimeTv.setText(vaildTime + "\n" + startTime + "-" + endTime);
            }

            if (couponResponse.getStatus() == 1) {
                binding.couponUnableIv.setImageResource(R.drawable.coupon_used);
                binding.couponUnableIv.setVisibility(View.VISIBLE);
            } else if (couponResponse.getStatus() == 2) {
                binding.couponUnableIv.setImageResource(R.drawable.coupon_expired);
                binding.couponUnableIv.setVisibility(View.VISIBLE);
            } else if (couponResponse.getStatus() == 3) {
                binding.couponUnableIv.setImageResource(R.drawable.ic_not_start);
                binding.couponUnableIv.setVisibility(View.VISIBLE);
            } else {
                // Reached with a non-zero mType and a status other than 1, 2 or 3, so there is no
                // stamp to show.
                binding.couponUnableIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
        // The shared empty layout carries an add-account link that has no use in this list, so it
        // is hidden.
        TextView view =  emptyView.findViewById(R.id.add_pending_account_tv);
        view.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onItemClick(CouponItemBinding binding, int position) {
        super.onItemClick(binding, position);
    }

    /**
     * Implemented by the screen to open a coupon's details for the given data position.
     */
    public interface ClickListenr{
        void toDetail(int position);
    }
}
