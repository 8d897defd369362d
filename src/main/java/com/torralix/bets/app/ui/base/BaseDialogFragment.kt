/*
 * Base for injected dialog fragments with a typed view model. On attach it keeps the host as
 * baseActivity when the host is a BaseActivity, and otherwise leaves it null.
 */
package com.torralix.bets.app.ui.base

import android.content.Context
import dagger.android.support.DaggerDialogFragment

abstract class BaseDialogFragment<V : BaseViewModel<*>> : DaggerDialogFragment() {

    var baseActivity: BaseActivity<*>? = null
        private set

    abstract fun getViewModel(): V

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*>) {
            this.baseActivity = context
        }
    }
}
