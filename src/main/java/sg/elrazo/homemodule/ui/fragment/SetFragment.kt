/*
 * Builds the user function page: it inflates the binding, fills the version label and wires four
 * rows, three of which start a router request for a route constant. The fourth is logout, which
 * asks for confirmation first and then calls logout() on a HomeViewModel scoped to the host
 * activity. init() runs before the view model is bound, and both happen before the root view is
 * returned.
 */
package sg.elrazo.homemodule.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.sankuai.waimai.router.common.DefaultUriRequest

import sg.elrazo.commonmodule.dialog.ConfirmDialog
import sg.elrazo.commonmodule.jump.HomeJumpConstants
import sg.elrazo.commonmodule.jump.ParkingRecordsJumpConstants
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.FragmentSetBinding
import sg.elrazo.homemodule.viewmodel.HomeViewModel

/**
 *用户功能页
 */
class SetFragment : Fragment() {

    lateinit var mBindFragment: FragmentSetBinding
    /**
     * Scoped to the host activity, so any other part of that activity asking for HomeViewModel
     * gets this same instance.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the fragment manager attaches the returned root.
        mBindFragment = FragmentSetBinding.inflate(layoutInflater)
        init()
        mBindFragment.viewModel = viewModel
        return mBindFragment.root
    }

    private fun init() {
        // version_name is a format pattern whose placeholder takes the installed package's
        // versionName, read with flags 0.
        mBindFragment.version.text =
            String.format(
                resources.getString(R.string.version_name),
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            )

        mBindFragment.parking.setOnClickListener {
            DefaultUriRequest(
                requireContext(), ParkingRecordsJumpConstants.PARKING_RECORDS_LIST
            ).start()
        }

        mBindFragment.barrier.setOnClickListener {
            DefaultUriRequest(
                requireContext(), HomeJumpConstants.HOME_MODULE_BARRIERS
            ).start()
        }

        mBindFragment.changePwd.setOnClickListener {
            DefaultUriRequest(
                requireContext(), HomeJumpConstants.HOME_MODULE_CHANGE_PWD
            ).start()
        }

        mBindFragment.logout.setOnClickListener {
            val dialog = ConfirmDialog(requireContext(), resources.getString(R.string.logout_tips))
            dialog.show()
            // The listener is set after show(); logout() runs only when the user confirms.
            dialog.onConfirmListener = {
                viewModel.logout()
            }
        }
    }

}
