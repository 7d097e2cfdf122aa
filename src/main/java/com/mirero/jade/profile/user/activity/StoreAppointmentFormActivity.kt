/*
 * Runs a store-appointment form screen where the user enters name and phone, requests a
 * verification code, picks a date and submits, with all network work delegated to
 * StoreAppointmentViewModel. The activity only reacts to that view model's LiveData: a send result
 * starts the countdown or re-enables the code button, a submit result opens a success dialog, and
 * one-shot messages become toasts and are then cleared. isVerificationPassed is the shared gate
 * between the code flow and submission; it is set by the view model and reset locally on each send
 * attempt and when the countdown ends. onCreateInit must build the binding and view model before
 * the observers and views that use them.
 */
package com.mirero.jade.profile.user.activity

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.ext.dp
import com.mirero.jade.profile.R
import com.mirero.jade.profile.databinding.ProfileActivityStoreAppointmentFormBinding
import com.mirero.jade.profile.user.bean.request.StoreAppointmentCreateRequest
import com.mirero.jade.profile.viewmodel.StoreAppointmentViewModel
import com.mirero.jade.service.mmkvutils.UserInfoManager
import com.mirero.jade.ui.dialog.TipDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreAppointmentFormActivity : BaseActivity() {

    companion object {
        private const val COUNT_DOWN_SECONDS = 60
        private const val VERIFY_CODE_LENGTH = 6
        private const val COMPACT_HEIGHT_DP = 700
        private const val NORMAL_HEADER_HEIGHT_DP = 242
        private const val COMPACT_HEADER_HEIGHT_DP = 214
        private const val NORMAL_FORM_TOP_MARGIN_DP = 220
        private const val COMPACT_FORM_TOP_MARGIN_DP = 190
        private const val NORMAL_FORM_TOP_PADDING_DP = 24
        private const val COMPACT_FORM_TOP_PADDING_DP = 24
        private const val FORM_BOTTOM_PADDING_DP = 12
        private const val NORMAL_SUBMIT_BOTTOM_MARGIN_DP = 16
        private const val COMPACT_SUBMIT_BOTTOM_MARGIN_DP = 12
        private const val FORM_BACK_TOP_MARGIN_DP = 8
        private const val NORMAL_REMARK_HEIGHT_DP = 140
        private const val COMPACT_REMARK_HEIGHT_DP = 128
        /**
         * Accepts exactly 11 digits starting with 1, so a value with a country prefix, spaces or
         * dashes fails both the send and submit checks.
         */
        private val PHONE_REGEX = Regex("^1\\d{10}$")
    }

    private lateinit var binding: ProfileActivityStoreAppointmentFormBinding
    private lateinit var viewModel: StoreAppointmentViewModel

    /**
     * Formats picked dates as yyyy-MM-dd; selectedDate stays null until the picker's callback
     * runs, which submitAppointment treats as no date.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private var selectedDate: String? = null

    /**
     * Holds the running countdown so a new one can cancel it and onDestroy can stop it.
     */
    private var countDownJob: Job? = null
    private var isVerificationPassed = false

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = ProfileActivityStoreAppointmentFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[StoreAppointmentViewModel::class.java]

        setupSystemBars()
        initObservers()
        initView()
        // Layout sizing runs before the insets listener is installed, because that listener keeps
        // whatever top padding is already set on the form content.
        adjustLayoutForScreen()
        applySystemBarInsets()
        fillUserPhone()
    }

    override fun isHideStatusBar(): Boolean = false

    private fun setupSystemBars() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        var systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    private fun initObservers() {
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        viewModel.verificationPassedLiveData.observe(this) { passed ->
            isVerificationPassed = passed
        }
        viewModel.verificationSendSuccessLiveData.observe(this) { success ->
            // null is the cleared flag: nothing to handle, and clearing again would post forever.
            if (success == null) return@observe
            if (success) {
                startCountDown()
            } else {
                setCodeButtonEnabled(true)
            }
            viewModel.clearVerificationSendSuccess()
        }
        // An empty string means the message was already consumed; clearing after the toast stops
        // it from showing again when the observer gets the value a second time.
        viewModel.verificationMessageLiveData.observe(this) { message ->
            if (message.isNotEmpty()) {
                toastShort(message)
                viewModel.clearVerificationMessage()
            }
        }
        viewModel.submitSuccessLiveData.observe(this) { success ->
            if (success == null) return@observe
            if (success) {
                showAppointmentSuccessDialog()
            }
            viewModel.clearSubmitSuccess()
        }
        viewModel.errorMessageLiveData.observe(this) { message ->
            if (message.isNotEmpty()) {
                toastShort(message)
                viewModel.clearErrorMessage()
            }
        }
    }

    private fun initView() {
        binding.profileAppointmentFormBack.bringToFront()
        binding.profileAppointmentFormBack.setOnClickListener { finish() }
        binding.profileAppointmentDate.setOnClickListener { showDatePicker() }
        binding.profileAppointmentSendCode.setOnClickListener {
            // Guards against clicks while the button is disabled during a pending request or the
            // countdown.
            if (binding.profileAppointmentSendCode.isEnabled) {
                sendVerificationCode()
            }
        }
        binding.profileAppointmentSubmit.setOnClickListener { submitAppointment() }
        setCodeButtonEnabled(true)
    }

    private fun fillUserPhone() {
        val user = UserInfoManager.getCurrentUser()
        binding.profileAppointmentPhone.setText(user?.phone ?: "")
    }

    private fun adjustLayoutForScreen() {
        val screenHeightDp = resources.configuration.screenHeightDp
        // A height of 0 falls outside the range, so it uses the normal sizes. For example, 640dp
        // is compact and gets a 214dp header, while exactly 700dp is normal and gets 242dp.
        val isCompactScreen = screenHeightDp in 1 until COMPACT_HEIGHT_DP
        binding.profileAppointmentHeaderPlaceholder.setViewHeight(
            if (isCompactScreen) COMPACT_HEADER_HEIGHT_DP.dp else NORMAL_HEADER_HEIGHT_DP.dp
        )
        binding.profileAppointmentHeaderSpacer.setViewHeight(
            if (isCompactScreen) COMPACT_FORM_TOP_MARGIN_DP.dp else NORMAL_FORM_TOP_MARGIN_DP.dp
        )
        binding.profileAppointmentFormContent.setPadding(
            binding.profileAppointmentFormContent.paddingLeft,
            if (isCompactScreen) COMPACT_FORM_TOP_PADDING_DP.dp else NORMAL_FORM_TOP_PADDING_DP.dp,
            binding.profileAppointmentFormContent.paddingRight,
            binding.profileAppointmentFormContent.paddingBottom
        )
        binding.profileAppointmentRemark.setViewHeight(
            if (isCompactScreen) COMPACT_REMARK_HEIGHT_DP.dp else NORMAL_REMARK_HEIGHT_DP.dp
        )
    }

    private fun applySystemBarInsets() {
        val baseBottomPadding = FORM_BOTTOM_PADDING_DP.dp
        val screenHeightDp = resources.configuration.screenHeightDp
        val isCompactScreen = screenHeightDp in 1 until COMPACT_HEIGHT_DP
        val submitBottomMargin =
            (if (isCompactScreen) COMPACT_SUBMIT_BOTTOM_MARGIN_DP else NORMAL_SUBMIT_BOTTOM_MARGIN_DP).dp
        val baseBackTopMargin = FORM_BACK_TOP_MARGIN_DP.dp
        // Margins are rebuilt from base values captured outside the listener, so repeated inset
        // dispatches don't add up. The back button sits 8dp below the top system bar and the
        // submit button sits 12 or 16dp above the bottom bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (binding.profileAppointmentFormBack.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topMargin = systemBars.top + baseBackTopMargin
                binding.profileAppointmentFormBack.layoutParams = params
            }
            (binding.profileAppointmentSubmit.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.bottomMargin = submitBottomMargin + systemBars.bottom
                binding.profileAppointmentSubmit.layoutParams = params
            }
            binding.profileAppointmentFormContent.setPadding(
                binding.profileAppointmentFormContent.paddingLeft,
                binding.profileAppointmentFormContent.paddingTop,
                binding.profileAppointmentFormContent.paddingRight,
                baseBottomPadding
            )
            // Returning the insets unconsumed lets child views still see them.
            insets
        }
        // Forces an initial inset dispatch so the margins are applied without waiting for a later
        // layout change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance(Locale.CHINA)
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                selectedDate = dateFormat.format(calendar.time)
                binding.profileAppointmentDate.setText(selectedDate)
                binding.profileAppointmentDate.setTextColor(Color.parseColor("#262626"))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Sets the earliest selectable day to today, so past dates can't be picked.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    private fun sendVerificationCode() {
        val phone = binding.profileAppointmentPhone.text.toString().trim()
        // Any earlier pass is dropped before validation, so even an attempt rejected for a bad
        // phone number forces a fresh verification.
        isVerificationPassed = false

        if (!isValidPhone(phone)) {
            toastShort("请输入正确的手机号")
            return
        }

        // The button is disabled before the request. The send-result observer either starts the
        // countdown or re-enables the button on failure.
        setCodeButtonEnabled(false)
        viewModel.sendVerificationCode(phone)
    }

    private fun startCountDown() {
        // Cancelling first keeps two loops from writing the button label at once.
        countDownJob?.cancel()
        setCodeButtonEnabled(false)
        countDownJob = lifecycleScope.launch {
            // Counts from 60 down to 1 with a one-second delay after each label update, so the
            // button stays disabled for about a minute.
            for (second in COUNT_DOWN_SECONDS downTo 1) {
                binding.profileAppointmentSendCode.text = "${second}s"
                delay(1000)
            }
            binding.profileAppointmentSendCode.text = "重新获取"
            // When the countdown expires, the earlier verification no longer counts, and
            // submission needs a new code.
            isVerificationPassed = false
            setCodeButtonEnabled(true)
        }
    }

    private fun setCodeButtonEnabled(enabled: Boolean) {
        val disabledColor = ContextCompat.getColor(this, R.color.profile_appointment_code_disabled)
        val enabledColor = ContextCompat.getColor(this, R.color.profile_appointment_code_enabled)
        val targetColor = if (enabled) enabledColor else disabledColor
        binding.profileAppointmentSendCode.isEnabled = enabled
        binding.profileAppointmentSendCode.isClickable = enabled
        // Start, end and background get the same color, so the button draws a flat fill instead of
        // a gradient. invalidate forces a redraw with the new colors.
        binding.profileAppointmentSendCode.setBgColor(targetColor)
        binding.profileAppointmentSendCode.setStartColor(targetColor)
        binding.profileAppointmentSendCode.setEndColor(targetColor)
        binding.profileAppointmentSendCode.setBgAlpha(1f)
        binding.profileAppointmentSendCode.invalidate()
    }

    private fun submitAppointment() {
        val name = binding.profileAppointmentName.text.toString().trim()
        val phone = binding.profileAppointmentPhone.text.toString().trim()
        val verificationCode = binding.profileAppointmentCode.text.toString().trim()
        val appointmentDate = selectedDate.orEmpty()
        val remark = binding.profileAppointmentRemark.text.toString().trim()

        // The checks run in order and stop at the first failure with a single toast: name, phone
        // format, a code of exactly six characters, a passed verification, then a date.
        if (name.isBlank()) {
            toastShort("请输入姓名")
            return
        }
        if (!isValidPhone(phone)) {
            toastShort("请输入正确的手机号")
            return
        }
        if (verificationCode.length != VERIFY_CODE_LENGTH) {
            toastShort("请输入验证码")
            return
        }
        if (!isVerificationPassed) {
            toastShort("请先获取验证码")
            return
        }
        if (appointmentDate.isBlank()) {
            toastShort("请选择预约日期")
            return
        }

        // Arguments are positional: name, phone, date, remark, then code.
        val request = StoreAppointmentCreateRequest(
            name,
            phone,
            appointmentDate,
            remark,
            verificationCode
        )
        viewModel.submitAppointment(request)
    }

    private fun showAppointmentSuccessDialog() {
        val dialog = TipDialog(this)
        // With back and outside taps blocked, the confirm button is the only way out, and it also
        // closes the activity.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setTitleText("预约成功")
            .setDesc("您的门店预约已提交")
            .onlyConfirm()
            .setConfirmText("确定")
            .setConfirmTextColor(Color.parseColor("#D32332"))
            .setConfirmClickListener {
                dialog.dismiss()
                finish()
            }

        // Skips showing the dialog if the activity is already finishing or the dialog is already
        // visible.
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    private fun isValidPhone(phone: String): Boolean {
        return phone.matches(PHONE_REGEX)
    }

    /**
     * Replaces only the height in the view's existing layout params and keeps its other layout
     * values.
     */
    private fun View.setViewHeight(height: Int) {
        updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = height
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates the button after the screen is gone.
        countDownJob?.cancel()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back simply closes the screen, with no confirmation and no handling of a pending
        // request.
        finish()
    }
}
