/*
 * Shows the user-guide PDF for the current car. During view setup it first observes the view
 * model's loading state, which toggles a loading dialog, and its file LiveData, which renders each
 * non-null file. Only after that does it ask the view model to download the guide for the stored
 * car's model id. This order means the loading states and the posted file reach observers that are
 * already in place.
 */
package com.dt.smart.aotos.ui.pdf

import com.jalrofen.lib_common.base.UiState
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityPdfBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PdfAct : BaseActivity<ActivityPdfBinding>(R.layout.activity_pdf), OnLoadCompleteListener,
    OnPageErrorListener {

    private val vm: PdfVM by viewModel()
    override var baseTitle: String = resString(R.string.user_guide)

    override fun initViews() {
        super.initViews()
        vm.run {
            uiState.observe(this@PdfAct) { toggleLoadingDialog(it is UiState.Loading) }
            pdfFile.observe(this@PdfAct) { file ->
                file?.let { displayPdf(it) }
            }
            val car = Global.getCar()
            // When no car is stored, an empty model id is sent and the request still runs.
            downloadPdf(car?.modelId ?: "")
        }

    }

    private fun displayPdf(file: File) {
        try {
            // The first page is shown first, with pages spaced 10 apart. Any exception from
            // building or loading the view is printed and otherwise ignored.
            mBinding.pdfView
                .fromFile(file)
                .defaultPage(0)
                .enableSwipe(false)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun loadComplete(nbPages: Int) {
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }
}
