// The views of layout/uploader read by Booking.kt through `kotlinx.android.synthetic.main.uploader.view.*`
// (the Kotlin Android Extensions compiler plugin is not used in this build, so the properties are written here).
package kotlinx.android.synthetic.main.uploader.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvoro.android.teddyuser.R

val View?.tvMessage: TextView
    get() = this!!.findViewById<TextView>(R.id.tvMessage)!!

val View?.vButton: LinearLayout
    get() = this!!.findViewById<LinearLayout>(R.id.vButton)!!
