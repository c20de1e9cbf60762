/*
 * Loads the current account's stored signature into the editor and saves the edited text back
 * under the account's address. Database reads and writes run on RxJava's IO scheduler and report
 * back on the main thread. Their subscriptions are gathered in compositeDisposable and disposed of
 * with the activity, so a late result never reaches a destroyed screen.
 */
package com.email.outlookmail.hotmail.ui.account.signature

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding2.SignatureEditBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Signature
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Edits the current account's signature, kept in the Signature table under the account's
 * address (compose reads it from there).
 */
class ChangeSignatureActivity : BaseActivity<SignatureEditBinding>() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once, on first use. An account without an address falls back to an empty key.
     */
    private val accountEmail: String by lazy { AccountManager.getCurrentAccount().accountEmail ?: "" }
    private val signatureDao get() = RoomDbHelper.getInstance().database.signatureDao()

    override val bindingInflater: (LayoutInflater) -> SignatureEditBinding
        get() = { SignatureEditBinding.inflate(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.itemChoosed.tvEmail.text = accountEmail
    }

    override fun initData() {
        // Maybe completes empty when there is no row or its signature is null. In that case
        // setText is never called and the field keeps its initial text.
        compositeDisposable.add(Maybe.fromCallable<String> { signatureDao.getByAccountEmail(accountEmail)?.signature }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.itemChoosed.etSignature.setText(it) })
    }

    override fun registerListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSaveSignature.setOnClickListener {
            // A new Signature object is built for each save, keyed by the account address and
            // holding the editor's current text.
            val signature = Signature()
            signature.accountEmail = accountEmail
            signature.signature = binding.itemChoosed.etSignature.text.toString()
            // The toast and finish run only once the write has completed. Until then the screen
            // stays open.
            compositeDisposable.add(Completable.fromAction { signatureDao.insertOrReplace(signature) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showToastResource(R.string.signature_saved)
                    finish()
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops any pending read or write callbacks, so they never touch the binding
        // after destroy.
        compositeDisposable.dispose()
    }
}
