/*
 * Lists the user's store appointments and opens StoreAppointmentFormActivity to book a new one.
 * onCreateInit only wires the views and observers, and each load is started from onResume, so the
 * observers exist before the first result. The list observer alone sets the visibility of the
 * empty group, the list and the floating button. Error text arrives as a string, and an empty
 * string counts as nothing to report.
 */
package com.mirero.jade.profile.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.profile.databinding.ProfileActivityStoreAppointmentBinding
import com.mirero.jade.profile.user.adapter.StoreAppointmentAdapter
import com.mirero.jade.profile.viewmodel.StoreAppointmentViewModel

/**
 * My store appointments: the list from the server, and the way to book a new one.
 */
class StoreAppointmentActivity : BaseActivity() {

    private lateinit var binding: ProfileActivityStoreAppointmentBinding
    private lateinit var viewModel: StoreAppointmentViewModel
    /**
     * Created when the activity object is built, before onCreateInit, so the recycler can take it
     * straight away.
     */
    private val adapter = StoreAppointmentAdapter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = ProfileActivityStoreAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[StoreAppointmentViewModel::class.java]

        binding.profileAppointmentTitleBar.setTitle("门店预约")
        binding.profileAppointmentTitleBar.setLeftClickListener { finish() }
        binding.profileAppointmentRecycler.layoutManager = LinearLayoutManager(this)
        binding.profileAppointmentRecycler.adapter = adapter
        // One listener serves both the empty-state button and the floating button, so both entry
        // points open the same form.
        val openForm = View.OnClickListener {
            startActivity(Intent(this, StoreAppointmentFormActivity::class.java))
        }
        binding.profileAppointmentCreate.setOnClickListener(openForm)
        binding.profileAppointmentFab.setOnClickListener(openForm)

        viewModel.appointmentListLiveData.observe(this) { list ->
            adapter.submitList(list)
            // With 0 items, the empty group shows and the recycler and floating button hide. With
            // 3 items it is the reverse, so a create entry is always on screen.
            val empty = list.isEmpty()
            binding.profileAppointmentEmptyGroup.visibility = if (empty) View.VISIBLE else View.GONE
            binding.profileAppointmentRecycler.visibility = if (empty) View.GONE else View.VISIBLE
            binding.profileAppointmentFab.visibility = if (empty) View.GONE else View.VISIBLE
        }
        viewModel.errorMessageLiveData.observe(this) { message ->
            if (message.isNotEmpty()) {
                toastShort(message)
                // Asks the view model to clear the message once it has been toasted; the empty
                // check above skips cleared values.
                viewModel.clearErrorMessage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so an appointment just booked in the form shows up.
        viewModel.loadAppointments()
    }
}
