package unnamed

import android.view.View

/**
 * The clicked view is passed on to action.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.show() {
    visibility = View.VISIBLE
}
