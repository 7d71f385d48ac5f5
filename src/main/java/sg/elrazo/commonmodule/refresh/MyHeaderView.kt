/*
 * Shows the pull-to-refresh header for a SmartRefreshLayout as a title, a last-update time line
 * and a frame animation on imageLoading. onStateChanged maps the pull, release and refreshing
 * states to titles and starts the animation only for Refreshing. onFinish stops the animation,
 * picks a success or failure title, and restamps the time only on success. The header has no
 * no-more-data flag, and states other than those three leave every view unchanged.
 */
package sg.elrazo.commonmodule.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sg.elrazo.commonmodule.R
import sg.elrazo.commonmodule.databinding.RefreshLoadingBinding

class MyHeaderView : SimpleComponent {
    /**
     * The titles are private, so the wording cannot be changed from outside.
     */
    private var REFRESH_HEADER_PULLING = "Pull to refresh"
    private var REFRESH_HEADER_LOADING = "Loading..."
    private var REFRESH_HEADER_RELEASE = "Release refresh"
    private var REFRESH_HEADER_FINISH = "Loading Success"
    private var REFRESH_HEADER_FAILED = "Loading Fail"
    /**
     * Assigned in init before setTime first reads it.
     */
    private var mLastUpdateFormat: SimpleDateFormat? = null
    private lateinit var mBind: RefreshLoadingBinding

    constructor(context: Context) : super(context, null, 0) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mBind = RefreshLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        // The pattern gives a two-digit month, a day and a 24-hour time. Locale.ENGLISH keeps the
        // output the same whatever the device locale.
        mLastUpdateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH)
        // The time is filled only if the layout left the line empty, so preset text stays until
        // the first successful refresh.
        if (mBind.loadingTimeTitle.length() == 0) {
            setTime()
        }

        mBind.imageLoading.visibility = View.GONE
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        (mBind.imageLoading.background as AnimationDrawable).stop()
        mBind.imageLoading.visibility = View.GONE

        if (success) {
            // Only a success updates the time, so after a failure the line still shows the last
            // successful refresh.
            setTime()
            mBind.loadingTitle.text = REFRESH_HEADER_FINISH
        } else {
            mBind.loadingTitle.text = REFRESH_HEADER_FAILED
        }
        return 500 //延迟500毫秒之后再弹回
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // None and the finishing states do nothing here, so the animation stops only in onFinish.
        if (newState == RefreshState.PullDownToRefresh) {
            mBind.loadingTitle.text = REFRESH_HEADER_PULLING
        } else if (newState == RefreshState.ReleaseToRefresh) {
            mBind.loadingTitle.text = REFRESH_HEADER_RELEASE
        } else if (newState == RefreshState.Refreshing) {
            mBind.loadingTitle.text = REFRESH_HEADER_LOADING
            mBind.imageLoading.visibility = View.VISIBLE
            (mBind.imageLoading.background as AnimationDrawable).start()
        }
    }

    private fun setTime() {
        // R.string.last_update is used as a format string, with the formatted current time as its
        // only argument.
        mBind.loadingTimeTitle.text = String.format(
            context.resources.getString(R.string.last_update),
            mLastUpdateFormat?.format(Date())
        )
    }
}
