/*
 * Shows one of three scene child fragments (custom, quiet, active) in R.id.sceneFragment, picked
 * by three tab rows. currentIndex names the tab: onViewCreated marks the matching tab, wires the
 * rows, then setFragment adds any missing child and shows the current one. Later clicks update the
 * tabs and call setSelectFragment, which only shows and hides children already added, so each
 * child stays attached while hidden. The view model is taken from the activity.
 */
package com.lorralix.easypixels.deviceview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.FragmentSceneBinding
import com.lorralix.easypixels.deviceview.scenes.ActiveFragment
import com.lorralix.easypixels.deviceview.scenes.CustomFragment
import com.lorralix.easypixels.deviceview.scenes.QuietFragment

class SceneFragment : Fragment() {

    lateinit var binding: FragmentSceneBinding

    lateinit var viewModel: DeviceViewModel

    /**
     * 0 is custom, 1 quiet, 2 active; any other value selects no tab, and setFragment then neither
     * shows nor hides a child.
     */
    var currentIndex = 0

    var customFragment: CustomFragment? = null

    var quietFragment: QuietFragment? = null

    var activeFragment: ActiveFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so this fragment gets the same DeviceViewModel instance as
        // the activity's other fragments.
        viewModel = ViewModelProvider(requireActivity())[DeviceViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSceneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        println("currentIndex=$currentIndex")
        initData()
        when (currentIndex) {
            0 -> {

                binding.customize.isSelected = true
            }

            1 -> {
                binding.quiet.isSelected = true
            }

            2 -> {
                binding.active.isSelected = true
            }
        }
        binding.llCustom.setOnClickListener {

            // The isSelected check makes a click on the tab already shown do nothing, so no extra
            // transaction is committed.
            if (!binding.customize.isSelected) {
                binding.customize.isSelected = true
                binding.quiet.isSelected = false
                binding.active.isSelected = false
                currentIndex = 0
                setSelectFragment(currentIndex)
            }
        }
        binding.llQuiet.setOnClickListener {

            if (!binding.quiet.isSelected) {
                binding.customize.isSelected = false
                binding.quiet.isSelected = true
                binding.active.isSelected = false
                currentIndex = 1
                setSelectFragment(currentIndex)
            }
        }
        binding.llActive.setOnClickListener {

            if (!binding.active.isSelected) {
                binding.customize.isSelected = false
                binding.quiet.isSelected = false
                binding.active.isSelected = true
                currentIndex = 2
                setSelectFragment(currentIndex)
            }
        }

        // Called last, after the tabs reflect currentIndex, so the shown child matches the
        // selected tab.
        setFragment()
    }


    private fun setFragment() {


        // Looking up by tag first reuses children the child FragmentManager already holds, such as
        // ones restored after recreation, so they are not added a second time.
        customFragment = childFragmentManager.findFragmentByTag("custom") as CustomFragment?
        quietFragment = childFragmentManager.findFragmentByTag("quiet") as QuietFragment?
        activeFragment = childFragmentManager.findFragmentByTag("active") as ActiveFragment?
        val fragmentTransaction = childFragmentManager.beginTransaction()

        if (customFragment == null) {
            customFragment = CustomFragment()
            fragmentTransaction.add(R.id.sceneFragment, customFragment!!, "custom")
        }
        if (quietFragment == null) {
            quietFragment = QuietFragment()
            fragmentTransaction.add(R.id.sceneFragment, quietFragment!!, "quiet")
        }
        if (activeFragment == null) {
            activeFragment = ActiveFragment()
            fragmentTransaction.add(R.id.sceneFragment, activeFragment!!, "active")
        }
        // Hiding the other two is needed because freshly added fragments are visible by default;
        // without it all three would overlap in the container.
        when (currentIndex) {
            0 -> {

                fragmentTransaction.show(customFragment!!)
                fragmentTransaction.hide(quietFragment!!)
                fragmentTransaction.hide(activeFragment!!)

            }

            1 -> {
                fragmentTransaction.show(quietFragment!!)
                fragmentTransaction.hide(customFragment!!)
                fragmentTransaction.hide(activeFragment!!)

            }

            2 -> {
                fragmentTransaction.show(activeFragment!!)
                fragmentTransaction.hide(customFragment!!)
                fragmentTransaction.hide(quietFragment!!)


            }
        }

        fragmentTransaction.commit()
    }

    /**
     * Expects setFragment to have run; before that the fields are null and the !! would throw.
     */
    private fun setSelectFragment(position: Int) {


        val fragmentTransaction = childFragmentManager.beginTransaction()

        // Same index mapping as setFragment, but it never adds children, only toggles their
        // visibility.
        when (position) {
            0 -> {

                fragmentTransaction.show(customFragment!!)
                fragmentTransaction.hide(quietFragment!!)
                fragmentTransaction.hide(activeFragment!!)

            }

            1 -> {
                fragmentTransaction.show(quietFragment!!)
                fragmentTransaction.hide(customFragment!!)
                fragmentTransaction.hide(activeFragment!!)

            }

            2 -> {
                fragmentTransaction.show(activeFragment!!)
                fragmentTransaction.hide(customFragment!!)
                fragmentTransaction.hide(quietFragment!!)

            }
        }

        fragmentTransaction.commit()
    }

    private fun initData() {
        // Observing with viewLifecycleOwner ties the observer to this fragment's view, so it is
        // removed when the view is destroyed.
        viewModel.deviceBean.observe(viewLifecycleOwner) {}
    }
}
