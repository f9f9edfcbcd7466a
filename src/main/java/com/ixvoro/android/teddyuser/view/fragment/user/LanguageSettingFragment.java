/*
 * Shows the supported languages as a checkable list and switches the app's locale when a different
 * one is tapped. initView reads the current locale's display text and the supported list from
 * Language, then hands the list to the adapter. The adapter checks a row only when its text equals
 * that current text. A tap maps the row position to a fixed locale. Only a change of language code
 * updates the selection, applies the locale and calls MainFragment.reset.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.LanguageItemBinding;
import com.ixvoro.android.teddyuser.databinding.LanguageSettingViewBinding;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;

import java.util.List;
import java.util.Locale;

public class LanguageSettingFragment extends ViewFragment<LanguageSettingViewBinding> {
    /**
     * Display text of the active language. Rows are compared with it as strings, so a row is
     * checked only when its entry matches this text exactly.
     */
    private String language;
    private List<String> languages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_setting_view);
        setTitle(R.string.language_setting);

    }

    @Override
    protected void initView() {
        language = Language.get().getLanguageText(Language.get().getLocale());
        Log.i("LanguageSetting",language);
        languages = Language.get().getSupportLanguageList();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.addItemDecoration(new RecyclerItemDivider(getActivity(), R.drawable.rv_divider));
        mBinding.recyclerView.setAdapter(bindingAdapter);
        bindingAdapter.setDataList(languages);
    }

    BaseBindingAdapter<LanguageItemBinding, String> bindingAdapter = new BaseBindingAdapter<LanguageItemBinding, String>(R.layout.language_item) {
        @Override
        public void onBindView(LanguageItemBinding binding, int position) {
            binding.tvLanguage.setText(languages.get(position));
            if (TextUtils.equals(language,languages.get(position))) {
                binding.tvLanguage.setChecked(true);
            } else {
                binding.tvLanguage.setChecked(false);
            }
        }

        @Override
        public void onItemClick(LanguageItemBinding binding, int position) {
            Locale locale = null;
            // Positions are fixed: 0 is Language.THAILAND, 1 is English and 2 is Language.CHINESE,
            // which matches the rows only while getSupportLanguageList returns entries in that
            // order. Any other position leaves locale null, and the tap is ignored.
            if (position == 0) {
                locale = Language.THAILAND;
            } else if (position == 1) {
                locale = Locale.ENGLISH;
            } else if (position == 2) {
                locale = Language.CHINESE;
            }
            // Language codes are compared rather than full locales, so tapping the language that
            // is already active does nothing.
            if (locale != null && !TextUtils.equals(locale.getLanguage(), Language.get().getLanguage())) {
                // The field is updated before notifyDataSetChanged so the rebind checks the new
                // row and unchecks the old one; only then is the locale applied and the main
                // screen reset.
                LanguageSettingFragment.this.language = Language.get().getLanguageText(locale);
                binding.tvLanguage.setChecked(true);
                notifyDataSetChanged();
                Language.get().changeLanguage(LanguageSettingFragment.this.getContext(), locale);
                MainFragment.reset();
            }
        }
    };
}
