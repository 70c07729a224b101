/*
 * Concrete fragment whose only work is inflating its layout binding; lifecycle, dialogs and
 * visibility handling come from the base class.
 */
package com.rentera.app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rentera.app.databinding.FragmentEditBinding

class EditFragment : BaseFragmentKt<FragmentEditBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditBinding =FragmentEditBinding.inflate(inflater,container,false)
}
