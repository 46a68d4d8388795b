package app.garvevio

import android.app.Activity
import app.callback.PosterCallback
import app.callback.ViewClickListener

/** The task page's poster: saved through PosterCallback with the share dialog's action. */
class GarveVioShareAction(val activity: Activity, action: Int) : ViewClickListener by PosterCallback(action)
