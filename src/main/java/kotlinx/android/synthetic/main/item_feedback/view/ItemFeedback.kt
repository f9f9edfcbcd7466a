// The views of layout/item_feedback read by ComplaintQueryResultFragment through `kotlinx.android.synthetic.main.item_feedback.view.*`
// (the Kotlin Android Extensions compiler plugin is not used in this build, so the properties are written here).
package kotlinx.android.synthetic.main.item_feedback.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixvoro.android.teddyuser.R

val View?.tvCreateTime: TextView
    get() = this!!.findViewById<TextView>(R.id.tvCreateTime)!!

val View?.tvFeedbackIdOrOrderId: TextView
    get() = this!!.findViewById<TextView>(R.id.tvFeedbackIdOrOrderId)!!

val View?.copyIV: ImageView
    get() = this!!.findViewById<ImageView>(R.id.copyIV)!!

val View?.tvProblemType: TextView
    get() = this!!.findViewById<TextView>(R.id.tvProblemType)!!

val View?.tvProblemReasonTitle: TextView
    get() = this!!.findViewById<TextView>(R.id.tvProblemReasonTitle)!!

val View?.tvProblemReason: TextView
    get() = this!!.findViewById<TextView>(R.id.tvProblemReason)!!

val View?.tvProblemStatus: TextView
    get() = this!!.findViewById<TextView>(R.id.tvProblemStatus)!!
