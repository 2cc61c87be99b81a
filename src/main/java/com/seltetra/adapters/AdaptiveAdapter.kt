/*
 * Provides one generic list adapter for any row layout. The caller supplies a lambda that inflates
 * the binding and a lambda that fills it. ListAdapter diffs each submitted list with the given
 * DiffUtil callback. onCreateViewHolder wraps each new binding in a holder, and onBindViewHolder
 * hands the item, that binding and the position back to the caller.
 */
package com.seltetra.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class AdaptiveAdapter<T,VB:ViewBinding>(
    private val bindingInflater:(LayoutInflater,ViewGroup,Boolean)->VB,
    private val bind:(item:T,binding:VB,position:Int)->Unit,
    diffCallback:DiffUtil.ItemCallback<T>
):ListAdapter<T,AdaptiveAdapter.AdaptiveViewHolder<VB>>(diffCallback) {

    class AdaptiveViewHolder<VB:ViewBinding>(private val mBinding: VB):RecyclerView.ViewHolder(mBinding.root){
        fun getMBinding():VB = mBinding
    }


    override fun onBindViewHolder(holder: AdaptiveViewHolder<VB>, position: Int) {
      val item = getItem(position)
        bind(item,holder.getMBinding(),position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdaptiveViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = bindingInflater(inflater,parent,false)
        return  AdaptiveViewHolder(binding)}
}
