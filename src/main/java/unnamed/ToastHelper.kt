package unnamed

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short toasts. */
object ToastHelper {

    @JvmStatic
    fun show(message: String?) = show(Utils.getApp(), message)

    @JvmStatic
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
