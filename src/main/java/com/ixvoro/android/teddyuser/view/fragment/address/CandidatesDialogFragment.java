/*
 * Shows the candidate locations from an address parse result in a bottom dialog and lets the user
 * pick one. setData keeps only the available candidates and the shared postcode, and initView
 * hands that list to a HeadAdapter. A tapped row is reported to callbacks added with
 * setChoseCallBack, and then the dialog closes. onStart sizes the window to full width and 40% of
 * the screen height, anchored at the bottom with an animation.
 */
package com.ixvoro.android.teddyuser.view.fragment.address;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CandidatesFragmentBinding;
import com.ixvoro.android.teddyuser.databinding.CityItemBinding;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.LocalDto;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;

import java.util.ArrayList;
import java.util.List;

public class CandidatesDialogFragment extends ViewFragment<CandidatesFragmentBinding> {
    /**
     * Each setData call appends to this list, so a second call keeps the earlier candidates.
     */
    private List<LocalDto> cityDataList = new ArrayList<>();
    /**
     * One postcode for the whole parse result, shown under every row.
     */
    private String zipCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.candidates_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        Point point = new Point();
        d.getSize(point);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window must exist before its size can be set, which is why this is done in onStart.
        // For example, a screen 2000 pixels tall gives a dialog 800 pixels tall; the cast
        // truncates any fraction.
        params.height = (int) (point.y * 0.4);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.windowAnimations = R.style.PopuWindow_Animation; // 添加动画

        window.setAttributes(params);
    }

    /**
     * Each row shows the candidate's address in black, then the shared postcode in gray on a new
     * line.
     */
    HeadAdapter<CityItemBinding, LocalDto> viewAdapter = new HeadAdapter<CityItemBinding, LocalDto>(getContext(), R
            .layout.city_item) {
        @Override
        public void onBindView(CityItemBinding binding, int position) {
            LocalDto localDto = getItem(position);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            kit().view().appendTextColor(spannableString, localDto.getAddress(), Color.BLACK);
            kit().view().appendTextColor(spannableString, "\n" + zipCode, Color.GRAY);
            binding.tvCity.setText(spannableString);
        }

        @Override
        public void onItemClick(CityItemBinding binding, int position) {
            // A tap is ignored when isFastEvent returns true.
            if (isFastEvent()) {
                return;
            }
            onViewCallback(0, getItem(position));
            finish();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        if (null != cityDataList) {
            viewAdapter.setDataList(cityDataList);
        }
        // This listener reports the item at the clicked position in dataList and then dismisses
        // the dialog.
        viewAdapter.setOnClickListener((holder, position) -> {
            onViewCallback(viewAdapter.dataList.get(position));
            dismiss();
        });
        mBinding.candidatesRv.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider).setEndEnable(false));
        mBinding.candidatesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.candidatesRv.setAdapter(viewAdapter);
    }

    public CandidatesDialogFragment setData(AddressParseDto parseDto) {
        // Only candidates whose isAvailable is true are kept. The list must be filled before
        // initView runs, because that is when it is handed to the adapter.
        for (LocalDto localDto : parseDto.candidates) {
            if (localDto.isAvailable()) {
                cityDataList.add(localDto);
            }
        }
        this.zipCode = parseDto.postcode;
        return this;
    }

    public CandidatesDialogFragment setChoseCallBack(BestFragment.ViewCallback<LocalDto> callback) {
        addViewCallback(callback);
        return this;
    }
}
