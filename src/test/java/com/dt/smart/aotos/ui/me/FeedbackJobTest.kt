/*
 * Walks one feedback thread end to end. It creates an item with text and two album photos, waits
 * for it in the list, and opens its conversation. There it replies once with text and once with a
 * photo, then opens a photo of the first message full screen. Photos go through pickFromAlbum,
 * which waits for the media_pick dialog, chooses the album and answers the picker with generated
 * images. The list and conversation screens stay open, so later steps reuse views found earlier,
 * such as the first message's photo grid.
 */
package com.dt.smart.aotos.ui.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.answerPicker
import com.dt.smart.aotos.await
import com.dt.smart.aotos.dialogView
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.loginToMe
import com.dt.smart.aotos.noisePhoto
import com.dt.smart.aotos.permission.PermissionManager
import com.dt.smart.aotos.rowViews
import com.dt.smart.aotos.shownTexts
import com.dt.smart.aotos.tap
import com.dt.smart.aotos.ui.PreviewImage
import com.dt.smart.aotos.ui.preview.BigImagePreviewActivity
import com.jalrofen.lib_common.R as CommonR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Feedback from the app's start (one app start per class). */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun FragmentActivity.pickFromAlbum(vararg photos: java.io.File) {
        // Called on the screen that just asked for photos; follow(app, 1) lets the media_pick
        // dialog show before dialogView looks it up.
        follow(app, 1)
        dialogView("media_pick").findViewById<View>(R.id.album).performClick()
        answerPicker(app, this, *photos)
    }

    /**
     * J71: a ticket with text and two photos; J70: listed and opened; J72: the conversation; J73, J74: answered
     * with text and with a photo (the screen's action item); J75: a photo of the ticket full screen.
     */
    @Test
    fun feedbackJobs() {
        // Storage permission is granted up front so the album pick does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(*PermissionManager.getStoragePermissions().toTypedArray())
        loginToMe(app, "feedback@example.com").tap(R.id.feed_back_layout)
        val list = follow(app) as FragmentActivity
        // The toolbar action of the list opens the screen that creates an item.
        shadowOf(list).clickMenuItem(CommonR.id.tool_bar_action)
        val create = follow(app) as FragmentActivity
        // Suggestion is the type already chosen when the screen opens.
        assertEquals("Suggestion", create.findViewById<TextView>(R.id.type).text.toString())
        create.findViewById<EditText>(R.id.desc).setText("The light flickers at night")
        // The first cell of the photo grid is tapped to start the photo pick.
        rowViews(create.findViewById(R.id.photo_recycler_view))[0].performClick()
        create.pickFromAlbum(noisePhoto(400, 300), noisePhoto(300, 400))
        create.tap(R.id.submit_to)
        // The create screen finishing marks that the submission went through.
        await { create.isFinishing }
        assertTrue(shownTexts().contains(app.getString(R.string.feed_back_success)))

        val tickets = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously; the ?. keeps the wait going while the row is not yet
        // bound.
        await { rowViews(tickets)[0].findViewById<TextView>(R.id.content)?.text == "The light flickers at night" }
        assertEquals("Feedback: Suggestion", rowViews(tickets)[0].findViewById<TextView>(R.id.title).text.toString())
        rowViews(tickets)[0].performClick()
        val talk = follow(app) as FragmentActivity
        val msgs = talk.findViewById<RecyclerView>(R.id.recycler_view)
        await { msgs.adapter!!.itemCount == 1 }
        val ticket = rowViews(msgs)[0]
        assertEquals("The light flickers at night", ticket.findViewById<TextView>(R.id.item_conversation_content).text.toString())
        val grid = ticket.findViewById<RecyclerView>(R.id.item_conversation_grid)
        // Both photos of the submitted item appear in the first message's grid.
        assertEquals(2, grid.adapter!!.itemCount)

        talk.findViewById<EditText>(R.id.desc).setText("Still flickering")
        talk.tap(R.id.send)
        await { msgs.adapter!!.itemCount == 2 }
        assertEquals("Still flickering", rowViews(msgs)[1].findViewById<TextView>(R.id.item_conversation_content).text.toString())
        // Sending clears the input.
        assertEquals("", talk.findViewById<EditText>(R.id.desc).text.toString())

        // On the conversation screen the same toolbar action starts a photo reply.
        shadowOf(talk).clickMenuItem(CommonR.id.tool_bar_action)
        talk.pickFromAlbum(noisePhoto(200, 200))
        await { msgs.adapter!!.itemCount == 3 }
        // A reply with one photo shows it in its own image view rather than a grid.
        assertTrue(rowViews(msgs)[2].findViewById<View>(R.id.item_conversation_single_image).isShown)

        // The second photo of the grid is opened, so the preview counts 2/2.
        rowViews(grid)[1].performClick()
        val preview = follow(app) as BigImagePreviewActivity
        follow(app, 1)
        assertEquals(2, preview.intent.getParcelableArrayListExtra<PreviewImage>("images")!!.size)
        assertEquals("2/2", preview.findViewById<TextView>(R.id.ltAddDot).text.toString())
        preview.findViewById<View>(R.id.photoView).performClick()
        // A tap on the photo closes the preview.
        assertTrue(preview.isFinishing)
    }
}
