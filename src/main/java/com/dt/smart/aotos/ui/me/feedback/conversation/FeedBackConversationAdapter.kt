/*
 * Renders a feedback conversation as a list in which each message uses a send or a receive layout,
 * chosen from its sender type, and shows its time, text and images. Binding splits the
 * comma-separated image string. One image goes into a single image view; several go into a nested
 * grid driven by the inner photo adapter. A tap on either path builds PreviewImage entries that
 * carry each image view's on-screen rectangle and passes them, with the tapped index, to
 * previewPhotoClick. The nested grid is set up once per row view and marked through its tag; later
 * binds only replace its data and its click callback.
 */
package com.dt.smart.aotos.ui.me.feedback.conversation

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coder.vincent.series.common_lib.dpToPx
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.widget.adapter.BindRvAdapter
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ItemFeedBackPhotoBinding
import com.dt.smart.aotos.databinding.ItemFeedBackReceiveLayoutBinding
import com.dt.smart.aotos.databinding.ItemFeedBackSendLayoutBinding
import com.dt.smart.aotos.ext.avatar
import com.dt.smart.aotos.ext.load
import com.dt.smart.aotos.net.entity.FeedBackConversation
import com.dt.smart.aotos.ui.PreviewImage
import com.dt.smart.aotos.widget.GridItemDecoration

/**
 * 留言板内容
 */
class FeedBackConversationAdapter : BindRvAdapter<FeedBackConversation, ViewDataBinding>() {

    /**
     * View type values returned by getRealItemViewType and mapped back to layouts by getLayout.
     */
    companion object {
        const val MSG_TYPE_SEND = 1
        const val MSG_TYPE_RECEIVE = 2
    }

    //预览图片的回调
    var previewPhotoClick: ((Int, List<PreviewImage>) -> Unit)? = null

    /**
     * Only senderType 1 counts as sent; any other value, such as 2 or 0, is shown with the receive
     * layout.
     */
    override fun getRealItemViewType(position: Int): Int {
        return if (getItemData(position).senderType == 1) {
            MSG_TYPE_SEND
        } else {
            MSG_TYPE_RECEIVE
        }
    }

    /**
     * Any view type other than MSG_TYPE_SEND falls through to the receive layout.
     */
    override fun getLayout(viewType: Int): Int {
        return if (viewType == MSG_TYPE_SEND) {
            R.layout.item_feed_back_send_layout
        } else {
            R.layout.item_feed_back_receive_layout
        }
    }

    /**
     * Dispatches on the generated binding class, which follows from the layout picked in
     * getLayout; a binding of any other class is left unbound.
     */
    override fun bindingViewHolder(binding: ViewDataBinding, position: Int) {
        when (binding) {
            is ItemFeedBackSendLayoutBinding -> {
                //发送消息
                val item = getItemData(position)
                // Hands the message to the layout's data-binding variable; the visibility and
                // image handling below is then done by hand.
                binding.item = item
                //时间
                binding.itemConversationCreateTime.text = item.createTime.formatDate("yyyy-MM-dd HH:mm:ss")
                //头像
                val user = Global.user
                // The avatar always comes from the logged-in user in Global, not from the message,
                // with an empty string when no user is set.
                binding.itemConversationAvatar.avatar(user?.headImg ?: "")
                //图片
                binding.itemConversationGrid.isVisible = false
                // Both image views are hidden first because rows are recycled; the branch below
                // re-shows only the one this message needs, so a message without images keeps both
                // hidden.
                binding.itemConversationSingleImage.isVisible = false
                //文字
                binding.itemConversationContent.isVisible = !item.desc.isNullOrEmpty()
                //标题
                binding.itemConversationTitle.isVisible = !item.getFeedBackType().isNullOrEmpty()

                val imgs = item.imgs
                if (!imgs.isNullOrEmpty()) {
                    // Splitting "a.jpg,b.jpg" gives two entries and takes the grid path; a string
                    // without a comma gives one entry and takes the single-image path.
                    val images: List<String> = imgs.split(",")
                    if (images.size == 1) {
                        //单张图片
                        binding.itemConversationSingleImage.load(images[0])
                        binding.itemConversationSingleImage.isVisible = true
                        // The rectangle is read when the tap happens, so it reflects the view's
                        // current place on screen; the preview gets index 0 and a one-element
                        // list.
                        binding.itemConversationSingleImage.clickWithTrigger {
                            val imgRect = Rect()
                            it.getGlobalVisibleRect(imgRect)
                            previewPhotoClick?.invoke(
                                0,
                                listOf(
                                    PreviewImage(
                                        imageUrl = images[0], boundsRect = imgRect
                                    )
                                )
                            )
                        }
                    } else {
                        //多张图
                        binding.itemConversationGrid.isVisible = true
                        // A Boolean true tag marks a grid already set up for this recycled row
                        // view; a null or other tag triggers setup, so the layout manager,
                        // decoration and adapter are created only once per view.
                        val tag = binding.itemConversationGrid.tag
                        if (tag !is Boolean || !tag) {
                            //如果没有初始化过，初始化
                            binding.itemConversationGrid.layoutManager =
                                GridLayoutManager(binding.itemConversationGrid.context, 2)
                            // Adding the 5dp spacing only inside this guarded block keeps
                            // decorations from stacking up on each rebind; the send grid uses two
                            // columns.
                            binding.itemConversationGrid.addItemDecoration(
                                GridItemDecoration(
                                    5.dpToPx(), false
                                )
                            )
                            binding.itemConversationGrid.adapter = FeedBackPhotoAdapter()
                            binding.itemConversationGrid.tag = true
                        }
                        //给grid设置图片数据
                        val innerAdapter =
                            binding.itemConversationGrid.adapter as FeedBackPhotoAdapter
                        // Replaces the grid's photo list with this message's images on every bind.
                        innerAdapter.setData(images)

                        // Reassigned on every bind so the callback refers to the current message's
                        // images and grid; it passes the tapped cell position together with the
                        // rectangles gathered from the grid's children.
                        innerAdapter.photoClick = { pos, view ->
                            val firstCompletelyVisiblePos = 0
                            val list: MutableList<PreviewImage> =
                                getPreviewImageForRv(
                                    binding.itemConversationGrid,
                                    firstCompletelyVisiblePos,
                                    images
                                )
                            previewPhotoClick?.invoke(
                                pos, list
                            )
                        }
                    }

                }
            }
            is ItemFeedBackReceiveLayoutBinding -> {
                //接受消息
                val item = getItemData(position)
                binding.item = item
                //时间
                binding.itemConversationCreateTime.text = item.createTime.formatDate("yyyy-MM-dd HH:mm:ss")
                //图片
                binding.itemConversationGrid.isVisible = false
                // Unlike the send branch, the receive branch sets no avatar and no title
                // visibility here.
                binding.itemConversationSingleImage.isVisible = false
                //文本
                binding.itemConversationContent.isVisible = !item.desc.isNullOrEmpty()
                val imgs = item.imgs
                if (!imgs.isNullOrEmpty()) {
                    val images: List<String> = imgs.split(",")
                    if (images.size == 1) {
                        //单张图片
                        binding.itemConversationSingleImage.load(images[0])
                        binding.itemConversationSingleImage.isVisible = true
                        binding.itemConversationSingleImage.clickWithTrigger {
                            val imgRect = Rect()
                            it.getGlobalVisibleRect(imgRect)
                            previewPhotoClick?.invoke(
                                0,
                                listOf(
                                    PreviewImage(
                                        imageUrl = images[0], boundsRect = imgRect
                                    )
                                )
                            )
                        }
                    } else {
                        //多张图
                        binding.itemConversationGrid.isVisible = true
                        val tag = binding.itemConversationGrid.tag
                        // The receive grid uses three columns and no spacing decoration, where the
                        // send grid uses two columns with 5dp spacing.
                        if (tag !is Boolean || !tag) {
                            //如果没有初始化过，初始化
                            binding.itemConversationGrid.layoutManager =
                                GridLayoutManager(binding.itemConversationGrid.context, 3)
                            binding.itemConversationGrid.adapter = FeedBackPhotoAdapter()
                            binding.itemConversationGrid.tag = true
                        }
                        //给grid设置图片数据
                        val innerAdapter =
                            binding.itemConversationGrid.adapter as FeedBackPhotoAdapter
                        // Same data replacement as the send grid, applied on every bind of a
                        // recycled row.
                        innerAdapter.setData(images)
                        // Same callback shape as the send branch, rebuilt for this message's
                        // images.
                        innerAdapter.photoClick = { pos, view ->
                            val firstCompletelyVisiblePos = 0
                            val list: MutableList<PreviewImage> =
                                getPreviewImageForRv(
                                    binding.itemConversationGrid,
                                    firstCompletelyVisiblePos,
                                    images
                                )
                            previewPhotoClick?.invoke(
                                pos, list
                            )
                        }
                    }

                }

            }
        }
    }

    /**
     * Pairs each photo URL with the on-screen rectangle of the grid child at the same index. With
     * 4 photos but only 3 children attached, the result holds 3 entries.
     */
    private fun getPreviewImageForRv(
        recyclerView: RecyclerView,
        firstCompletelyVisiblePos: Int,
        photos: List<String>
    ): MutableList<PreviewImage> {
        val list: MutableList<PreviewImage> = mutableListOf()
        for (i in 0 until photos.size) {
            // ViewGroup.getChildAt returns null for an index past the attached children, and such
            // photos are then left out of the list.
            val child: View? = recyclerView.getChildAt(i)
            val rect = Rect()
            child?.let {
                it.getGlobalVisibleRect(rect)
                list.add(
                    PreviewImage(
                        imageUrl = photos[i], boundsRect = rect
                    )
                )

            }
        }
        // Entries keep child index order, matching the photo order for the children that exist.
        return list
    }


    /**
     * Binds each URL into a photo cell and reports taps to photoClick with the cell's adapter
     * position and view.
     */
    inner class FeedBackPhotoAdapter : BindRvAdapter<String, ItemFeedBackPhotoBinding>() {
        /**
         * Set by the outer adapter on each bind of the containing row, so taps are routed to that
         * row's current images.
         */
        var photoClick: ((Int, View) -> Unit)? = null
        override fun getLayout(viewType: Int): Int {
            return R.layout.item_feed_back_photo
        }

        override fun bindingViewHolder(binding: ItemFeedBackPhotoBinding, position: Int) {
            val item = getItemData(position)
            //图片
            binding.img.load(item)
            binding.root.clickWithTrigger {
                // position is captured when the cell is bound, so the reported index is the one
                // from the last bind of this cell.
                photoClick?.invoke(position, it)
            }
        }
    }
}
