/*
 * Shows the meter screen. It inflates the layout binding, formats the unit label so the 3 in m3 is
 * a superscript, and wires the help button to open the self-reading tutorial once the host
 * activity exists.
 */
package it.britevex.customerarea.ui.selfreading

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.FragmentMeterBinding

class MeterFragment : Fragment() {
    lateinit var binding: FragmentMeterBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeterBinding.inflate(inflater)
        // Html.fromHtml turns the sup tag into a styled span, so the label reads as cubic metres
        // rather than as literal markup.
        binding.mCubeText.text = Html.fromHtml("m<sup>3</sup>")
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The button is found through the fragment's root view, which only exists after
        // onCreateView has returned the binding root.
        requireView().findViewById<ImageButton>(R.id.helpButton).setOnClickListener {
            startActivity(Intent(activity, SelfReadingTutorialActivity::class.java))
        }
    }

}
