/*
 * Base activity whose helpers find a view by resource id and return it cast to the caller's chosen
 * View type.
 */
package com.ralveno.base

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected fun <T : View> getViewById(@IdRes viewId: Int): T {
        return findViewById<View>(viewId) as T
    }

    /**
     * Searches only the given view's subtree, not the whole window.
     */
    protected fun <T : View> getViewById(view: View, @IdRes viewId: Int): T {
        return view.findViewById<View>(viewId) as T
    }

}
