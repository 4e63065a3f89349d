/*
 * A slide fragment whose content comes only from the arguments Bundle that newInstance fills;
 * onCreateView reads the same keys back to set the background, the title and description texts and
 * colours, and to show or hide the image and the animation. Keeping the values in arguments rather
 * than fields lets them return when the framework recreates the fragment. It must be built through
 * newInstance, because onCreateView calls requireArguments.
 */
package it.britevex.libtutorial

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import it.britevex.customerarea.R

/**
 * One tutorial slide: a looping Lottie animation and/or an image over the title and the
 * description, in the given colours on the given background.
 */
class ABTutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ab_tutorial_fragment, container, false)
        // requireArguments throws when the fragment was created without newInstance.
        val args = requireArguments()
        view.setBackgroundColor(args.getInt(ARG_BG_COLOR))

        view.findViewById<TextView>(R.id.ab_tutorial_title).apply {
            text = args.getString(ARG_TITLE)
            setTextColor(args.getInt(ARG_TITLE_COLOR))
        }
        view.findViewById<TextView>(R.id.ab_tutorial_description).apply {
            text = args.getString(ARG_DESCRIPTION)
            setTextColor(args.getInt(ARG_DESCRIPTION_COLOR))
        }

        val image = view.findViewById<ImageView>(R.id.ab_tutorial_image)
        // 0 means no image
        if (args.getInt(ARG_IMAGE) != 0) image.setImageResource(args.getInt(ARG_IMAGE)) else image.visibility = View.GONE

        // The same 0-means-none rule as the image, so a slide can show both, either or neither.
        val animation = view.findViewById<LottieAnimationView>(R.id.ab_tutorial_animation)
        if (args.getInt(ARG_ANIMATION) != 0) {
            // A file that is no animation leaves the slide without one instead of closing the app.
            animation.setFailureListener { Log.w("ABTutorialFragment", "animation not loaded", it) }
            // The failure listener is set before setAnimation so a load that fails already goes to
            // the log.
            animation.setAnimation(args.getInt(ARG_ANIMATION))
            // INFINITE repeat keeps the animation looping for as long as the slide is shown.
            animation.repeatCount = LottieDrawable.INFINITE
            animation.playAnimation()
        } else {
            animation.visibility = View.GONE
        }
        return view
    }

    /**
     * newInstance writes and onCreateView reads these keys; renaming one side alone reads back
     * getInt's 0 or getString's null.
     */
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_IMAGE = "imageDrawable"
        private const val ARG_ANIMATION = "animationRawId"
        private const val ARG_BG_COLOR = "descriptionBgColor"
        private const val ARG_TITLE_COLOR = "textTitleColor"
        private const val ARG_DESCRIPTION_COLOR = "textDescriptionColor"

        /**
         * [imageDrawable] and [animationRawId] are resource ids, 0 for none.
         */
        fun newInstance(
            title: String,
            description: String,
            imageDrawable: Int = 0,
            animationRawId: Int = 0,
            descriptionBgColor: Int = Color.WHITE,
            textTitleColor: Int = Color.BLACK,
            textDescriptionColor: Int = Color.DKGRAY
        ): ABTutorialFragment {
            val fragment = ABTutorialFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                // Stored even when 0, so onCreateView reads 0 back and hides the view.
                putInt(ARG_IMAGE, imageDrawable)
                putInt(ARG_ANIMATION, animationRawId)
                putInt(ARG_BG_COLOR, descriptionBgColor)
                putInt(ARG_TITLE_COLOR, textTitleColor)
                putInt(ARG_DESCRIPTION_COLOR, textDescriptionColor)
            }
            return fragment
        }

        /**
         * A slide with an animation and no image.
         */
        fun newInstance(
            title: String,
            description: String,
            animationRes: Int,
            bgColor: Int,
            titleColor: Int,
            descColor: Int
        ): ABTutorialFragment = newInstance(title, description, 0, animationRes, bgColor, titleColor, descColor)
    }
}
