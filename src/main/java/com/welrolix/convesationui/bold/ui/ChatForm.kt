package com.welrolix.convesationui.bold.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garrilio.chat.form.BaseForm
import com.garrilio.chat2.StateRequest
import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.BoldFormBinding
import com.welrolix.convesationui.fragments.BoundFragment
import com.welrolix.sdkcore.utils.HtmlSpanParser
import com.welrolix.sdkcore.utils.hideKeyboard

internal class ChatForm : BoundFragment<BoldFormBinding>(), FormPresenter {

    private lateinit var formFieldsAdapter: FormFieldsAdapter

    private var isSubmitted: Boolean = false

    /**
     * Scoped to the activity, so this form shares its data, submission and language channels with
     * other users of the same activity.
     */
    private val formViewModel:ChatFormViewModel by lazy {
        activity.let { ViewModelProviders.of( it!!).get(ChatFormViewModel::class.java)}
    }

    private val selectionListener = object :SelectionListener {
        override fun onSelectedOption(selectionSpec: SelectionSpec) {
            when (selectionSpec.fieldKey) {
                "language" -> handleLanguageSelection(selectionSpec)
            }
        }
    }

    private fun handleLanguageSelection(selectionSpec: SelectionSpec) {

        // only a change from a previously selected language gets verified
        val newLanguage = selectionSpec.selectedOption.value.takeIf { selected ->
            selectionSpec.prevOption?.let { it.value != selected } == true
        }

        newLanguage?.let {
            binding.inProgress.visibility = View.VISIBLE
            // The progress indicator stays visible until the language observer calls back, and
            // only then does the selection learn whether the language was accepted.
            formViewModel.onLanguageChanged(newLanguage to {isValid, newLanguage ->
                binding.inProgress.visibility = View.GONE
                selectionSpec.onVerified(isValid, newLanguage) })
        }
    }

    private fun initBrandedFields(context: Context, formData: BaseForm) {
        binding.formTitle.text =
            formData.introText.takeIf { it.isNotEmpty() && (formData.fields?.size ?: 0) > 1 }?.let { HtmlSpanParser.fromHtml(it) } ?: ""
        binding.formSubmitButton.text = formData.buttonText
        formFieldsAdapter.createFields(context, binding.formFieldsContainer, R.id.form_submit_button)
    }

    private fun setListeners() {
        binding.formSubmitButton.apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    context?.let { hideKeyboard(it, v) }
                }
            }

            setOnClickListener {
                if (formFieldsAdapter.validate())
                    submit()
            }
        }
        formFieldsAdapter.setOptionSelectionListener(selectionListener)
    }

    private fun updateForm(data:BaseForm) {
        context?.let {
            // Values are saved while the old field views still hold the user's input, before those
            // views are removed.
            formFieldsAdapter.saveFilledValues()
            binding.formFieldsContainer.removeAllViews()
            initBrandedFields(it, data)
        }
    }

    override fun build() {
        (context)?.also { ctx ->
            formViewModel.data?.let {data ->
                formFieldsAdapter = FormFieldsAdapter(data, ctx).apply {
                    setFrmConfiguration(formViewModel.configuration ?: FormConfiguration(ctx))
                }
                setListeners()
                initBrandedFields(ctx, data)

                // Changed here and restored to ADJUST_RESIZE in onStop once the form is leaving.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }

        // Earlier observers for this owner are removed first, so repeated builds do not stack
        // update callbacks.
        formViewModel.observeFormData(this, Observer {
            it?.let { updateForm(it) }
        })
    }

    companion object {

        @JvmStatic
        fun create(formType:String): Fragment {
            // Any type other than "EmailForm" gets the general chat form.
            return when (formType) {
                "EmailForm" -> EmailFragment()
                else -> {ChatForm()}
            }
        }
    }

    override fun onStop() {
        // A plain stop, such as going to the background, reports nothing. Cancellation is sent
        // only when the fragment is removed or the activity finishes, and never after a submit.
        if (isRemoving || activity?.isFinishing == true) {
            if (!isSubmitted) {
                formViewModel.onSubmitForm(StateRequest("canceled"))
            }
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        build()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?)
            = BoldFormBinding.inflate(inflater, container, false)

    override fun submit() {

        // Without a session nothing is published and the form stays on the back stack.
        formViewModel.data?.session?.let { session ->
            isSubmitted = true
            formViewModel.onSubmitForm(StateRequest("accepted", session))
            fragmentManager?.popBackStack()
        }
    }
}
