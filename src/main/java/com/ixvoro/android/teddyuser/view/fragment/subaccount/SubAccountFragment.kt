/*
 * Lists the user's sub-accounts and lets them be searched, added and deleted. The server's list is
 * kept untouched in originalSubAccountList. A filtered copy in subAccountList is what the adapter
 * shows. Every load resets the filter to empty and refreshes the account count. Deleting asks for
 * confirmation first and then reloads. Adding opens SubAccountAddFragment and reloads only when
 * that screen reports true.
 */
package com.ixvoro.android.teddyuser.view.fragment.subaccount

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.ItemSubAccountBinding
import com.ixvoro.android.teddyuser.databinding.SubAccountBinding
import com.ixvoro.android.teddyuser.manager.HttpApi
import com.ixvoro.android.teddyuser.model.subaccount.SubAccount
import com.ixvoro.android.teddyuser.model.subaccount.SubAccountResponse
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.ViewUtil
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider

class SubAccountFragment : ViewFragment<SubAccountBinding>(){

    /**
     * This stays null until a load succeeds. search treats null as a sign to fetch instead of
     * filtering.
     */
    private var originalSubAccountList: List<SubAccount>? = null

    /**
     * The same list instance is refilled and passed to setDataList on every search.
     */
    private val subAccountList by lazy { ArrayList<SubAccount>() }

    private val bindingAdapter = object :BaseBindingAdapter<ItemSubAccountBinding,SubAccount>(R.layout.item_sub_account){
        override fun onBindView(binding: ItemSubAccountBinding, position: Int) {

            val user = getItem(position)

            // Labels are joined directly, giving text such as "label:value".
            binding.tvNickName.text = getString(R.string.nickname)+ ":" + user.userName
            binding.tvPhoneNumber.text = getString(R.string.phone)+ ":" + user.phone
            // The listener is set again on every bind, so a recycled row deletes the id of the
            // item it now shows.
            binding.tvDelete.setOnClickListener { deleteSubAccount(user.id) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sub_account)
        setTitle(R.string.my_sub_account)
    }

    override fun initView() {
        super.initView()

        // Every editor action triggers a search, whatever its action id, and returning true
        // consumes the event.
        mBinding.editSearch.setOnEditorActionListener { _, _, _ ->
            search(mBinding.editSearch.text.toString())
            true
        }

        mBinding.list.layoutManager = LinearLayoutManager(activity)
        mBinding.list.addItemDecoration(RecyclerItemDivider(ViewUtil.dpToPx(10f)).setEndEnable(false))
        mBinding.list.adapter = bindingAdapter

        mBinding.btnAdd.setOnClickListener{
            SubAccountAddFragment().show(activity)
                .setFragmentResult {
                    // Only an explicit true reloads. Any other result, including null, is ignored.
                    if (it == true) {
                        loadSubAccountList()
                    }
                }
        }
        
        loadSubAccountList()
    }

    private fun search(key: String) {

        // A search made before the first load fetches the list and drops the key. The load then
        // shows every account.
        if (originalSubAccountList == null) {
            loadSubAccountList()
            return
        }

        if (key.isBlank()) {
            subAccountList.clear()
            subAccountList.addAll(originalSubAccountList!!)
            bindingAdapter.setDataList(subAccountList)
        }else {
            subAccountList.clear()

            // The match is a case-sensitive substring test on the untrimmed key. For example, "138
            // " does not match the phone "13800000000" because of the trailing space.
            val list = originalSubAccountList!!.filter {
                it.phone.contains(key) || it.userName.contains(key)
            }
            subAccountList.addAll(list)
            bindingAdapter.setDataList(subAccountList)
        }




    }

    private fun loadSubAccountList() {
        showLoadingView(R.string.text_loading)
        HttpApi.getSubAccountList().asyncResult().observe(this) {
            dismissLoadingView()
            if (it.success) {
                // The cast assumes data is a SubAccountResponse. Its list may still be null.
                originalSubAccountList = (it.data as SubAccountResponse).list
                subAccountList.clear()
                // When the list is null, the cleared subAccountList is not handed to the adapter.
                if (originalSubAccountList != null) {
                    // Searching with an empty key copies the full list. Any text left in the
                    // search box is not applied after a reload.
                    search("")
                }
                // The count comes from the unfiltered list and falls back to 0 when that list is
                // null.
                mBinding.tvAccountCount.text = getString(R.string.msg_sub_account_count,originalSubAccountList?.size?:0)
            }else {
                toast(it.message)
            }


        }


    }

    /**
     * Nothing is sent unless the positive button is pressed.
     */
    private fun deleteSubAccount(id: Long) {
        newDialogBuilder()
            .setMessage(getString(R.string.msg_sub_account_delete))
            .setPositiveButton(getString(R.string.delete)) { dialog, which ->
                showLoadingView(R.string.text_loading)
                HttpApi.deleteSubAccount(id).asyncResult().observe(this) {
                    dismissLoadingView()
                    // Only success is handled here. A failed delete shows no message, while a
                    // failed load toasts the server's message.
                    if (it.success) {
                        toast(R.string.delete_success)
                        loadSubAccountList()
                    }
                }
            }.setNegativeButton(getString(R.string.cancel),null)
            .show()

    }
}
