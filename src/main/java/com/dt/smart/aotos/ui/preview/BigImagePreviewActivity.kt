/*
 * Shows full-screen pictures one per page, starting at a chosen index. previewImage packs the
 * picture list and start index into the intent. onCreate reads them back and builds a ViewPager2
 * with one PhotoFragment per picture. Each PhotoFragment takes its picture from its own arguments,
 * loads the URL, and closes the whole activity when tapped.
 */
package com.dt.smart.aotos.ui.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.load
import com.dt.smart.aotos.ui.PreviewImage

/**
 * 大图预览：全屏显示图片，一页一张，从指定的那张开始，左右滑动切换，点击图片关闭。
 * With more than one picture, the bottom text tells which one is shown, e.g. "2/3".
 */
class BigImagePreviewActivity : AppCompatActivity() {

    companion object {
        private const val KEY_IMAGES = "images"
        private const val KEY_POSITION = "position"
        private const val KEY_IMAGE = "image"

        /**
         * position is the index in images of the picture shown first.
         */
        fun previewImage(activity: Activity, images: List<PreviewImage>, position: Int) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type.
            val intent = Intent(activity, BigImagePreviewActivity::class.java)
                .putParcelableArrayListExtra(KEY_IMAGES, ArrayList(images))
                .putExtra(KEY_POSITION, position)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_image_priview)
        // A missing extra gives an empty list, so the pager has no pages and the indicator stays
        // hidden.
        val images = intent.getParcelableArrayListExtra<PreviewImage>(KEY_IMAGES) ?: arrayListOf()
        val indicator = findViewById<TextView>(R.id.ltAddDot)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = images.size

            // FragmentStateAdapter may drop a page and create it again, so each page gets its
            // picture through the fragment's arguments.
            override fun createFragment(position: Int): Fragment = PhotoFragment.newInstance(images[position])
        }
        // With zero or one picture, the position text is hidden and takes no space.
        indicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        // The text is set only when a page is reported as selected, so the callback is registered
        // before the jump below.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${images.size}"
            }
        })
        // The pager jumps without scrolling. A missing extra means the first picture. ViewPager2
        // clamps an index past the end to the last page.
        viewPager.setCurrentItem(intent.getIntExtra(KEY_POSITION, 0), false)
    }

    /**
     * One page of the preview: the picture fitted to the screen.
     */
    class PhotoFragment : Fragment(R.layout.fragment_big_image_preview) {

        companion object {
            fun newInstance(image: PreviewImage) = PhotoFragment().apply {
                // Arguments are kept when the fragment is restored, so the picture survives
                // recreation.
                arguments = Bundle().apply { putParcelable(KEY_IMAGE, image) }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // If the argument is missing, image is null and the load below gets a null URL.
            val image = requireArguments().getParcelable<PreviewImage>(KEY_IMAGE)
            val photoView = view.findViewById<ImageView>(R.id.photoView)
            photoView.load(image?.url)
            photoView.setOnClickListener {
                // A tap on any page finishes the activity, not just this page.
                requireActivity().finish()
            }
        }
    }
}
