/*
 * Shows a frameless dialog asking for an email address, with label and button texts taken from the
 * form in the shared ChatFormViewModel. On OK the input is checked with isEmail. A valid address
 * is written into the session's email field, posted as an accepted StateRequest, and the dialog is
 * dismissed. An invalid one shows the form's error string on the field. Cancel closes the dialog.
 */
package com.welrolix.convesationui.bold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.garrilio.chat2.StateRequest
import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.EmailFragmentBinding
import com.welrolix.sdkcore.utils.isEmail

internal class EmailFragment :  DialogFragment(), FormPresenter {

    /**
     * Activity-scoped, so it shares the form data and submission events with ChatForm; throws if
     * the fragment is not attached.
     */
    private val formViewModel:ChatFormViewModel by lazy {
        activity.let { ViewModelProviders.of( it!!).get(ChatFormViewModel::class.java)}
    }

    private fun cancel() {
        StateRequest("canceled")
        dismiss()
    }

    private var _binding: EmailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogTheme )
    }

    /**
     * Returns the typed text when it is an email address, otherwise marks the field with an error
     * and returns null.
     */
    private fun validate(): String? =
        binding.emailEdit.text.toString().let {
            when {
                it.isEmail() -> {
                    it
                }
                else -> {
                    // The message comes from the form's "api#email#error" string; with no form
                    // data the error is set to null.
                    binding.emailEdit.error = formViewModel.data?.getString("api#email#error")
                    null
                }
            }
        }

    override fun build() {
        binding.emailLabel.apply {
            text = formViewModel.data?.introText
        }
        binding.okBtn.apply {
            text = formViewModel.data?.buttonText
            setOnClickListener{
                submit()
            }
        }
        binding.cancelBtn.setOnClickListener {
            cancel()
        }
        binding.emailEdit.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EmailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog and its window exist.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        build()
    }

    override fun submit() {
        // Requires both a session and a valid address; otherwise the dialog stays open and nothing
        // is posted.
        formViewModel.data?.session?.let { session ->
            validate()?.let {
                session.getField("email")?.setValue(it)
                formViewModel.onSubmitForm(StateRequest("accepted", session))
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held after this point.
        _binding=null
    }
}
