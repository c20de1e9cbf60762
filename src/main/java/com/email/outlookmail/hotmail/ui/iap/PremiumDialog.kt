/*
 * Shows two product cards and buys the chosen one through PremiumViewModel, whose LiveData
 * onViewCreated observes before calling registerCallbacks. keyPrices fills both cards and hides
 * the progress, and premiumEnabled switches the Continue button. lifetimeSelected decides whether
 * Continue calls purchase with the first in-app product id or subscribe with the first
 * subscription id. Any value posted to purchaseInfo counts as a completed purchase: the paid flag
 * is saved, a broadcast goes out within the app's package and the dialog closes.
 */
package com.email.outlookmail.hotmail.ui.iap

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.data.AppPreferences
import app.ui.binding2.PremiumBinding
import com.base.coreapp.iap.IapProducts

/**
 * The premium offer: the lifetime product and the monthly subscription with the prices billing
 * gives. A completed purchase marks the app paid and tells the open screens (purchase.success).
 */
class PremiumDialog : DialogFragment() {
    private var _binding: PremiumBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; _binding is null outside that window and
     * access throws.
     */
    private val binding get() = _binding!!
    private val viewModel: PremiumViewModel by viewModels {
        PremiumViewModelFactory(requireActivity().application)
    }
    /**
     * Both ids come from first(), which throws when the product list is empty, so an empty list
     * fails when the fragment is created.
     */
    private val lifetimeId = IapProducts.inAppProducts.first().productId
    private val monthlyId = IapProducts.subsProducts.first().productId
    private var lifetimeSelected = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.premiumEnabled.observe(viewLifecycleOwner) { binding.btnContinue.isEnabled = it }
        viewModel.keyPrices.observe(viewLifecycleOwner) { prices ->
            binding.tvPriceLifetime.text = prices[lifetimeId]?.firstOrNull()?.price
            binding.tvPriceMonth.text = prices[monthlyId]?.firstOrNull()?.price
            binding.progress.isVisible = false
        }
        viewModel.purchaseInfo.observe(viewLifecycleOwner) { onPurchased() }
        viewModel.registerCallbacks()

        binding.btnCardLifetime.setOnClickListener { select(true) }
        binding.btnCardMonthly.setOnClickListener { select(false) }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnContinue.setOnClickListener {
            if (lifetimeSelected) viewModel.purchase(requireActivity(), lifetimeId)
            else viewModel.subscribe(requireActivity(), monthlyId)
        }
        // Applies the current selection (lifetime on a fresh view) to the check marks and info
        // texts.
        select(lifetimeSelected)
    }

    private fun select(lifetime: Boolean) {
        lifetimeSelected = lifetime
        binding.ivCheckLifetime.isInvisible = !lifetime
        // isInvisible keeps the unchecked mark's space, so the cards do not shift when the choice
        // changes.
        binding.ivCheckMonth.isInvisible = lifetime
        binding.tvInfoProduct.isVisible = lifetime
        binding.tvInfoSubs.isVisible = !lifetime
    }

    private fun onPurchased() {
        AppPreferences.setPurchased(true)
        val context = requireContext()
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(Intent(PURCHASE_SUCCESS_ACTION).setPackage(context.packageName))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val PURCHASE_SUCCESS_ACTION = "com.email.outlookmail.hotmail.purchase.success"

        fun newInstance() = PremiumDialog()

        /**
         * Returns a new dialog on each call, the same as newInstance.
         */
        fun getInstance() = newInstance()
    }
}
