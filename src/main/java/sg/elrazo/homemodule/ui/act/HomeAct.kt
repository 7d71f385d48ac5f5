/*
 * Home screen that holds a HomeFragment and a SetFragment in a ViewPager2 with swiping turned off,
 * so pages change only through the two bottom buttons. Every page change runs through the
 * page-change callback into changeTab, which sets the status bar colour and swaps the bottom icons
 * to mark the selected tab.
 */
package sg.elrazo.homemodule.ui.act

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.ActivityHomeBinding
import sg.elrazo.homemodule.ui.adapter.HomeViewPagerAdapter
import sg.elrazo.homemodule.ui.fragment.HomeFragment
import sg.elrazo.homemodule.ui.fragment.SetFragment
import sg.elrazo.homemodule.viewmodel.HomeViewModel

class HomeAct : CommonAct() {
    lateinit var mBind: ActivityHomeBinding
    private val viewModel: HomeViewModel by viewModels()
    override fun mViewModel(): HomeViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityHomeBinding.inflate(layoutInflater)
        setBinding(mBind)
        /**状态栏文字图标颜色*/
        setAndroidNativeLightStatusBar()



        // Must follow setBinding, because init reads the lateinit mBind.
        init()
    }
    var list: MutableList<Fragment> = mutableListOf()


    private fun init() {
        // This order fixes the positions used by the click handlers and changeTab: index 0 is
        // HomeFragment and index 1 is SetFragment.
        list.add(HomeFragment())
        list.add(SetFragment())
        mBind.pagerHome.adapter= HomeViewPagerAdapter(
            list,
            supportFragmentManager,
            lifecycle
        )
        mBind.pagerHome.isUserInputEnabled=false
        mBind.pagerHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTab(position)
            }
        })
        // The clicks only set currentItem; the icons and status bar follow through onPageSelected
        // rather than being updated here.
        mBind.carHome.setOnClickListener { mBind.pagerHome.currentItem=0 }
        mBind.setHome.setOnClickListener { mBind.pagerHome.currentItem=1 }

    }

    /**
     * Page 0 gets a transparent status bar and page 1 a white one; any other position matches no
     * branch and changes nothing.
     */
    private fun changeTab(position: Int) {
        when (position) {
            0 -> {
                window.statusBarColor = Color.TRANSPARENT
                mBind.carHome.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_home_bottom_car))
                mBind.setHome.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_home_bottom_un_set))

            }

            1 -> {
                window.statusBarColor = Color.WHITE
                mBind.carHome.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_home_bottom_un_car))
                mBind.setHome.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_home_bottom_set))

            }
        }

    }


}
