/*
 * Shows the load-more footer for a SmartRefreshLayout as a title line and a frame animation on
 * imageLoading. The layout drives it through three callbacks: onStateChanged as the user pulls up
 * and loads, onFinish when loading ends, and setNoMoreData to lock or unlock the footer.
 * mNoMoreData is the shared state: while it is true, onStateChanged ignores every state, so the
 * no-more-data text stays. Every path casts imageLoading's background to AnimationDrawable, so a
 * different background would throw ClassCastException.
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
import sg.elrazo.commonmodule.databinding.FooterLoadingBinding

class MyFooterView : SimpleComponent {
    /**
     * The five titles are public vars, so callers can change the wording; each is read only when
     * its state is shown.
     */
    var REFRESH_FOOTER_PULLING = "View more records"
    var REFRESH_FOOTER_LOADING = "Loading..."
    var REFRESH_FOOTER_FINISH = "Loading Success"
    var REFRESH_FOOTER_FAILED = "Loading Fail"
    var REFRESH_FOOTER_NOTHING = "No more data"
    private lateinit var mBind: FooterLoadingBinding

    /**
     * Stays true until setNoMoreData(false), so a later pull cannot overwrite the no-more-data
     * text.
     */
    var mNoMoreData = false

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
        // Passing true attaches the inflated layout directly to this view.
        mBind = FooterLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        // The animation starts hidden and is shown only by onStateChanged's loading branch.
        mBind.imageLoading.visibility = View.GONE
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        mNoMoreData = noMoreData
        if (noMoreData) {
            (mBind.imageLoading.background as AnimationDrawable).stop()
            mBind.imageLoading.visibility = View.GONE
            mBind.footerTitle.text = REFRESH_FOOTER_NOTHING
        } else {
            // Clearing the flag sets only the text; the animation is left as it is until the next
            // state change.
            mBind.footerTitle.text = REFRESH_FOOTER_LOADING
        }
        return true
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        (mBind.imageLoading.background as AnimationDrawable).stop()
        mBind.imageLoading.visibility = View.GONE

        // This title survives the finishing and None states, because that branch of onStateChanged
        // leaves the title untouched.
        if (success) {
            mBind.footerTitle.text = REFRESH_FOOTER_FINISH
        } else {
            mBind.footerTitle.text = REFRESH_FOOTER_FAILED
        }
        return 500 //延迟500毫秒之后再弹回
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        if (!mNoMoreData) {
            // Pulling shows its text but does not start the animation.
            if (newState == RefreshState.PullUpToLoad) {
                mBind.footerTitle.text = REFRESH_FOOTER_PULLING
            } else if (newState == RefreshState.None || newState.isFinishing) {
                // Finishing and idle keep onFinish's text, with the animation stopped.
                (mBind.imageLoading.background as AnimationDrawable).stop()
                mBind.imageLoading.visibility = View.GONE
            } else {
                // Every other state shows the loading text and starts the animation.
                mBind.footerTitle.text = REFRESH_FOOTER_LOADING
                // The view is made visible before start so the animation runs on a shown view.
                mBind.imageLoading.visibility = View.VISIBLE
                (mBind.imageLoading.background as AnimationDrawable).start()
            }
        }
    }
}
