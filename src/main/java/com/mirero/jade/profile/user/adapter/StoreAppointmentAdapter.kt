/*
 * Shows store appointment records in a RecyclerView. The adapter keeps its own list, and
 * submitList replaces that list completely. Each row is inflated from
 * ProfileItemStoreAppointmentBinding, and ViewHolder.bind fills it from the record's display
 * accessors.
 */
package com.mirero.jade.profile.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.mirero.jade.profile.databinding.ProfileItemStoreAppointmentBinding
import com.mirero.jade.profile.user.bean.response.StoreAppointmentRecord

class StoreAppointmentAdapter : RecyclerView.Adapter<StoreAppointmentAdapter.ViewHolder>() {

    private val dataList = mutableListOf<StoreAppointmentRecord>()

    class ViewHolder(private val binding: ProfileItemStoreAppointmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreAppointmentRecord) {
            // If the name is blank, the row shows the phone number in the name slot, so the phone
            // number then appears twice.
            binding.profileAppointmentItemName.text =
                item.displayName().ifBlank { item.displayPhone() }
            binding.profileAppointmentItemCreateTime.text = item.displayCreateTime()
            binding.profileAppointmentItemPhone.text = item.displayPhone()
            // The appointment date is shown after a fixed label, not on its own.
            binding.profileAppointmentItemDate.text = "预约日期：${item.displayAppointmentDate()}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProfileItemStoreAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The elements are copied into dataList, so later changes to the caller's list are not seen.
     * Every row is then redrawn, because notifyDataSetChanged does not compare the old and new
     * lists.
     */
    fun submitList(list: List<StoreAppointmentRecord>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
