/*
 * Keeps a view binding only from onCreateView to onDestroyView, so subclasses reach views through
 * binding while the view exists and release them once it is destroyed.
 */
package com.welrolix.convesationui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.viewbinding.ViewBinding
import androidx.fragment.app.Fragment

abstract class BoundFragment<Binding : ViewBinding> : Fragment() {

    private var _binding: Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding get() = _binding!!

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }
}
